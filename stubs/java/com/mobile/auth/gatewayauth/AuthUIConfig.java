// Stand-in for the one-key login SDK's auth page settings (not served by any registry). The page
// never opens here, so the settings are taken and not kept.
package com.mobile.auth.gatewayauth;

public class AuthUIConfig {

    public static class Builder {
        public Builder setStatusBarColor(int a) {
            return this;
        }

        public Builder setStatusBarUIFlag(int a) {
            return this;
        }

        public Builder setLightColor(boolean a) {
            return this;
        }

        public Builder setNumFieldOffsetY_B(int a) {
            return this;
        }

        public Builder setNumberSize(int a) {
            return this;
        }

        public Builder setNumberColor(int a) {
            return this;
        }

        public Builder setLogBtnText(String a) {
            return this;
        }

        public Builder setLogBtnWidth(int a) {
            return this;
        }

        public Builder setLogBtnHeight(int a) {
            return this;
        }

        public Builder setLogBtnTextSize(int a) {
            return this;
        }

        public Builder setLogBtnTextColor(int a) {
            return this;
        }

        public Builder setLogBtnBackgroundPath(String a) {
            return this;
        }

        public Builder setPrivacyBefore(String a) {
            return this;
        }

        public Builder setLogBtnOffsetY_B(int a) {
            return this;
        }

        public Builder setAppPrivacyOne(String a, String b) {
            return this;
        }

        public Builder setAppPrivacyTwo(String a, String b) {
            return this;
        }

        public Builder setPrivacyEnd(String a) {
            return this;
        }

        public Builder setProtocolLayoutGravity(int a) {
            return this;
        }

        public Builder setPrivacyOffsetY_B(int a) {
            return this;
        }

        public Builder setAppPrivacyColor(int a, int b) {
            return this;
        }

        public Builder setCheckboxHidden(boolean a) {
            return this;
        }

        public Builder setCheckBoxWidth(int a) {
            return this;
        }

        public Builder setCheckBoxHeight(int a) {
            return this;
        }

        public Builder setCheckedImgPath(String a) {
            return this;
        }

        public Builder setUncheckedImgPath(String a) {
            return this;
        }

        public Builder setSloganHidden(boolean a) {
            return this;
        }

        public Builder setNavHidden(boolean a) {
            return this;
        }

        public Builder setSwitchAccHidden(boolean a) {
            return this;
        }

        public Builder setScreenOrientation(int a) {
            return this;
        }

        public Builder setWebNavColor(int a) {
            return this;
        }

        public Builder setWebNavTextColor(int a) {
            return this;
        }

        public Builder setWebViewStatusBarColor(int a) {
            return this;
        }

        public Builder setAuthPageActIn(String a, String b) {
            return this;
        }

        public Builder setAuthPageActOut(String a, String b) {
            return this;
        }

        public Builder setWebNavReturnImgPath(String a) {
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig();
        }
    }
}
