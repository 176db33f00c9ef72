#!/bin/bash
# Android step of the Maven build (generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/aars onto the class paths, rewrites old support-library names (jetifier's job), has aapt make R and
# target/resources.ap_ (resources and assets), and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
T=target; res=(); pkgs=(); assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
for a in $T/aars/*.aar; do
  d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"/AndroidManifest.xml | head -1)
  if unzip -p "$d"/classes.jar | grep -acF "${p//.//}/R\$" >/dev/null; then pkgs+=("$p"); fi
  if [ -d "$d"/res ]; then
    res+=(-S "$d"/res)
    # aapt2-only syntax that Debian's aapt (v1) rejects: <id name=..>, a format on android: attrs, @id/x before its @+id/x
    find "$d"/res -path '*/values*' -name '*.xml' -exec sed -i -E -e 's/<id name=/<item type="id" name=/g' \
      -e 's/(<attr) format="[^"]*"( name="android:)/\1\2/g' -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' {} +
    find "$d"/res -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
done
rm -rf $T/classes/META-INF

cat > $T/Jetify.java <<'JAVA'
import java.io.*; import java.nio.file.*;
/** Rewrites support-library names in the constant pools of the given class files, in place. */
public class Jetify {
  static final String[] MAP = {
    "android/support/annotation/", "androidx/annotation/",
    "android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager",
    "android/support/v4/app/Fragment", "androidx/fragment/app/Fragment",
    "android/support/v4/view/", "androidx/core/view/",
    "android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView",
    "android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat",
    "android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView",
    "android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout",
    "android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout" };
  public static void main(String[] files) throws IOException {
    for (String f : files) {
      DataInputStream in = new DataInputStream(new ByteArrayInputStream(Files.readAllBytes(Path.of(f))));
      ByteArrayOutputStream bytes = new ByteArrayOutputStream(); DataOutputStream out = new DataOutputStream(bytes);
      out.writeLong(in.readLong()); // magic, version
      int n = in.readUnsignedShort(); out.writeShort(n);
      for (int i = 1; i < n; i++) {
        int tag = in.readUnsignedByte(); out.writeByte(tag);
        switch (tag) {
          case 1: String s = in.readUTF(); for (int m = 0; m < MAP.length; m += 2) s = s.replace(MAP[m], MAP[m + 1]); out.writeUTF(s); break;
          case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
          case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
          case 5: case 6: out.writeLong(in.readLong()); i++; break;
          default: out.writeInt(in.readInt()); // 3 4 9 10 11 12 17 18
        }
      }
      in.transferTo(out); Files.write(Path.of(f), bytes.toByteArray());
    }
  }
}
JAVA
grep -rlaF 'android/support/' $T/classes --include='*.class' | xargs -r java $T/Jetify.java

mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $T/generated-sources/r -F $T/resources.ap_

mkdir -p $T/test-classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' "$PWD/src/main/AndroidManifest.xml" \
  "$PWD/$T/resources.ap_" "$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)" \
  > $T/test-classes/com/android/tools/test_config.properties
