/*
 * Outer holder for IdiomTotalBean, the type model used by the type tab and the idiom-type adapter.
 */
package com.teldatro.hslu.ev5.bean;

import com.qmuiteam.qmui.widget.section.QMUISection;

import java.util.List;

public class IdiomTypeBean {

    /**
     * One type: its name and its idioms; also a row of the type tab's section list.
     */
    public static class IdiomTotalBean implements QMUISection.Model<IdiomTotalBean> {

        public String name;
        public List<BasicDataBean> idioms;

        public IdiomTotalBean(String name, List<BasicDataBean> idioms) {
            this.name = name;
            this.idioms = idioms;
        }

        public String getName() {
            return name;
        }

        public List<BasicDataBean> getIdioms() {
            return idioms;
        }

        @Override
        public IdiomTotalBean cloneForDiff() {
            // The clone shares the same idioms list rather than copying it.
            return new IdiomTotalBean(name, idioms);
        }

        @Override
        public boolean isSameItem(IdiomTotalBean other) {
            return name.equals(other.name);
        }

        @Override
        public boolean isSameContent(IdiomTotalBean other) {
            // Only the counts are compared, so a type whose idioms change while keeping the same
            // count is treated as unchanged.
            return name.equals(other.name) && idioms.size() == other.idioms.size();
        }
    }
}
