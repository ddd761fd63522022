// Stand-in for com.github.iwgang:countdownview (DynamicConfig): only the members this project calls.
package cn.iwgang.countdownview;

/** Display settings applied to a CountdownView with dynamicShow. */
public class DynamicConfig {
    final boolean convertDaysToHours;

    private DynamicConfig(Builder builder) {
        this.convertDaysToHours = builder.convertDaysToHours;
    }

    public static class Builder {
        private boolean convertDaysToHours;

        /** Shows whole days as hours (26h instead of 1d 2h). */
        public Builder setConvertDaysToHours(boolean convert) {
            convertDaysToHours = convert;
            return this;
        }

        public DynamicConfig build() {
            return new DynamicConfig(this);
        }
    }
}
