/*
 * A single shared mutable counter that GiftRotateAnimationListener reads and increments.
 */
package idiom.dictionary.app.core.util.helper;

/**
 * How many times the reward ad of the gift now shown has paid out.
 */
public class RewardCounter {

    public static int count = 0;
}
