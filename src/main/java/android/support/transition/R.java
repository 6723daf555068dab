package android.support.transition;

public final class R {

	public static final class id {
		public static final int action_container = 2131296273;
		public static final int action_divider = 2131296275;
		public static final int action_image = 2131296276;
		public static final int action_text = 2131296288;
		public static final int actions = 2131296290;
		public static final int async = 2131296306;
		public static final int blocking = 2131296318;
		public static final int chronometer = 2131296432;
		public static final int forever = 2131296543;
		public static final int ghost_view = 2131296546;
		public static final int icon = 2131296560;
		public static final int icon_group = 2131296561;
		public static final int info = 2131296601;
		public static final int italic = 2131296630;
		public static final int line1 = 2131296647;
		public static final int line3 = 2131296648;
		public static final int normal = 2131296672;
		public static final int notification_background = 2131296673;
		public static final int notification_main_column = 2131296674;
		public static final int notification_main_column_container = 2131296675;
		public static final int parent_matrix = 2131296697;
		public static final int right_icon = 2131296763;
		public static final int right_side = 2131296764;
		public static final int save_image_matrix = 2131296766;
		public static final int save_non_transition_alpha = 2131296767;
		public static final int save_scale_type = 2131296768;
		public static final int tag_transition_group = 2131296819;
		public static final int text = 2131296820;
		public static final int text2 = 2131296821;
		public static final int time = 2131296849;
		public static final int title = 2131296854;
		public static final int transition_current_scene = 2131296862;
		public static final int transition_layout_save = 2131296863;
		public static final int transition_position = 2131296864;
		public static final int transition_scene_layoutid_cache = 2131296865;
		public static final int transition_transform = 2131296866;

	}
}
