// Stand-in for the premium library's configuration keys (hi.b_2), outside code that can't be had.
package hi;

/** The configuration parameters of the premium library: each holds the key its value is stored under. */
public final class b_2 {
    /** A configuration parameter; {@code a} is its key. */
    public static final class c_2<T> {
        public final String a;

        public c_2(String key) {
            this.a = key;
        }
    }

    /** Rate dialog type. */
    public enum e_2 { STARS, THUMBSUP }

    /** Capping type. */
    public enum b_3 { SESSION, GLOBAL }

    public static final c_2<String> k = new c_2<>("main_sku");
    public static final c_2<String> l = new c_2<>("onetime_offer");
    public static final c_2<String> m = new c_2<>("onetime_offer_strikethrough");
    public static final c_2<String> n = new c_2<>("banner_ad_unit_id");
    public static final c_2<String> o = new c_2<>("interstitial_ad_unit_id");
    public static final c_2<String> p = new c_2<>("native_ad_unit_id");
    public static final c_2<String> q = new c_2<>("rewarded_ad_unit_id");
    public static final c_2<String> r = new c_2<>("banner_exit_ad_unit_id");
    public static final c_2<String> s = new c_2<>("native_exit_ad_unit_id");
    public static final c_2<String> v = new c_2<>("rate_session_count");
    public static final c_2<String> w = new c_2<>("rate_mode");
    public static final c_2<String> y = new c_2<>("terms_url");
    public static final c_2<String> z = new c_2<>("privacy_url");
    public static final c_2<Boolean> A = new c_2<>("flag_a");
    public static final c_2<Boolean> C = new c_2<>("flag_c");
    public static final c_2<Long> D = new c_2<>("seconds_d");
    public static final c_2<b_3> E = new c_2<>("capping_type_e");
    public static final c_2<Long> G = new c_2<>("seconds_g");
    public static final c_2<b_3> J = new c_2<>("capping_type_j");
    public static final c_2<Boolean> N = new c_2<>("flag_n");
    public static final c_2<String> O = new c_2<>("package_list");
    public static final c_2<Boolean> P = new c_2<>("flag_p");
    public static final c_2<Boolean> Q = new c_2<>("flag_q");
    public static final c_2<Boolean> X = new c_2<>("flag_x");
    public static final c_2<String> b0 = new c_2<>("ads_provider");
    public static final c_2<String> d0 = new c_2<>("applovin_mrec_ad_unit_id");
    public static final c_2<String> o0 = new c_2<>("rate_type");
    public static final c_2<String> p0 = new c_2<>("support_email");
    public static final c_2<String> q0 = new c_2<>("support_vip_email");

    private b_2() {
    }
}
