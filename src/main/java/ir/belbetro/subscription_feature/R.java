package ir.belbetro.subscription_feature;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int activity_payment = 2131558430;

        private layout() {
        }
    }

    public static final class id {
        public static final int action_bar = 2131361856;
        public static final int action_bar_content = 2131361859;
        public static final int btn_apply_discount_code = 2131361925;
        public static final int btn_pay = 2131361952;
        public static final int card_checkout_level2_name = 2131361983;
        public static final int card_checkout_level2_price = 2131361984;
        public static final int card_checkout_level3_name = 2131361985;
        public static final int card_checkout_level3_price = 2131361986;
        public static final int card_checkout_level4_name = 2131361987;
        public static final int card_checkout_level4_price = 2131361988;
        public static final int edt_discount_code = 2131362237;
        public static final int ic_back = 2131362372;
        public static final int ic_check_1 = 2131362374;
        public static final int ic_check_2 = 2131362375;
        public static final int ic_check_3 = 2131362376;
        public static final int ic_vip = 2131362384;
        public static final int ic_vip2 = 2131362385;
        public static final int ic_vip3 = 2131362386;
        public static final int layout_discount = 2131362440;
        public static final int lottie_anim = 2131362476;
        public static final int payment_plan_1 = 2131362586;
        public static final int payment_plan_2 = 2131362587;
        public static final int payment_plan_4 = 2131362588;
        public static final int shimmer_checkout_level2 = 2131362681;
        public static final int shimmer_checkout_level3 = 2131362682;
        public static final int shimmer_checkout_level4 = 2131362683;
        public static final int status_bar = 2131362724;
        public static final int txt_checkout_level2_name = 2131362821;
        public static final int txt_checkout_level2_price = 2131362822;
        public static final int txt_checkout_level3_name = 2131362823;
        public static final int txt_checkout_level3_price = 2131362824;
        public static final int txt_checkout_level4_name = 2131362825;
        public static final int txt_checkout_level4_price = 2131362826;

        private id() {
        }
    }
}
