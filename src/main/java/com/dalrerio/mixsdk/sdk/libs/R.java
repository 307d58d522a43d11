package com.dalrerio.mixsdk.sdk.libs;

public final class R {
   private R() {}

   public static final class xml {
      public static final int network_security_config = 2131886084;

      private xml() {
      }
   }

   public static final class style {
      public static final int EagleDialogStyle = 2131755173;
      public static final int TextAppearance_Compat_Notification = 2131755248;
      public static final int TextAppearance_Compat_Notification_Info = 2131755249;
      public static final int TextAppearance_Compat_Notification_Info_Media = 2131755250;
      public static final int TextAppearance_Compat_Notification_Line2 = 2131755251;
      public static final int TextAppearance_Compat_Notification_Line2_Media = 2131755252;
      public static final int TextAppearance_Compat_Notification_Media = 2131755253;
      public static final int TextAppearance_Compat_Notification_Time = 2131755254;
      public static final int TextAppearance_Compat_Notification_Time_Media = 2131755255;
      public static final int TextAppearance_Compat_Notification_Title = 2131755256;
      public static final int TextAppearance_Compat_Notification_Title_Media = 2131755257;
      public static final int Widget_Compat_NotificationActionContainer = 2131755363;
      public static final int Widget_Compat_NotificationActionText = 2131755364;
      public static final int Widget_Support_CoordinatorLayout = 2131755365;

      private style() {
      }
   }

   public static final class attr {
      public static final int coordinatorLayoutStyle = 2130968686;
      public static final int font = 2130968717;
      public static final int fontProviderAuthority = 2130968719;
      public static final int fontProviderCerts = 2130968720;
      public static final int fontProviderFetchStrategy = 2130968721;
      public static final int fontProviderFetchTimeout = 2130968722;
      public static final int fontProviderPackage = 2130968723;
      public static final int fontProviderQuery = 2130968724;
      public static final int fontStyle = 2130968725;
      public static final int fontWeight = 2130968726;
      public static final int keylines = 2130968746;
      public static final int layout_anchor = 2130968749;
      public static final int layout_anchorGravity = 2130968750;
      public static final int layout_behavior = 2130968751;
      public static final int layout_dodgeInsetEdges = 2130968752;
      public static final int layout_insetEdge = 2130968753;
      public static final int layout_keyline = 2130968754;
      public static final int statusBarBackground = 2130968829;

      private attr() {
      }
   }

   public static final class bool {
      public static final int abc_action_bar_embed_tabs = 2131034112;

      private bool() {
      }
   }

   public static final class color {
      public static final int notification_action_color_filter = 2131099730;
      public static final int notification_icon_bg_color = 2131099731;
      public static final int notification_material_background_media_default_color = 2131099732;
      public static final int primary_text_default_material_dark = 2131099737;
      public static final int ripple_material_light = 2131099742;
      public static final int secondary_text_default_material_dark = 2131099743;
      public static final int secondary_text_default_material_light = 2131099744;

      private color() {
      }
   }

   public static final class dimen {
      public static final int compat_button_inset_horizontal_material = 2131165271;
      public static final int compat_button_inset_vertical_material = 2131165272;
      public static final int compat_button_padding_horizontal_material = 2131165273;
      public static final int compat_button_padding_vertical_material = 2131165274;
      public static final int compat_control_corner_material = 2131165275;
      public static final int notification_action_icon_size = 2131165301;
      public static final int notification_action_text_size = 2131165302;
      public static final int notification_big_circle_margin = 2131165303;
      public static final int notification_content_margin_start = 2131165304;
      public static final int notification_large_icon_height = 2131165305;
      public static final int notification_large_icon_width = 2131165306;
      public static final int notification_main_column_padding_top = 2131165307;
      public static final int notification_media_narrow_margin = 2131165308;
      public static final int notification_right_icon_size = 2131165309;
      public static final int notification_right_side_padding_top = 2131165310;
      public static final int notification_small_icon_background_padding = 2131165311;
      public static final int notification_small_icon_size_as_large = 2131165312;
      public static final int notification_subtext_size = 2131165313;
      public static final int notification_top_pad = 2131165314;
      public static final int notification_top_pad_large_text = 2131165315;

      private dimen() {
      }
   }

   public static final class drawable {
      public static final int notification_action_background = 2131230895;
      public static final int notification_bg = 2131230896;
      public static final int notification_bg_low = 2131230897;
      public static final int notification_bg_low_normal = 2131230898;
      public static final int notification_bg_low_pressed = 2131230899;
      public static final int notification_bg_normal = 2131230900;
      public static final int notification_bg_normal_pressed = 2131230901;
      public static final int notification_icon_background = 2131230902;
      public static final int notification_template_icon_bg = 2131230903;
      public static final int notification_template_icon_low_bg = 2131230904;
      public static final int notification_tile_bg = 2131230905;
      public static final int notify_panel_notification_icon_bg = 2131230906;

      private drawable() {
      }
   }

   public static final class id {
      public static final int action0 = 2131361798;
      public static final int action_container = 2131361806;
      public static final int action_divider = 2131361808;
      public static final int action_image = 2131361809;
      public static final int action_text = 2131361815;
      public static final int actions = 2131361816;
      public static final int async = 2131361828;
      public static final int blocking = 2131361830;
      public static final int bottom = 2131361831;
      public static final int cancel_action = 2131361833;
      public static final int chronometer = 2131361839;
      public static final int end = 2131361855;
      public static final int end_padder = 2131361856;
      public static final int forever = 2131361865;
      public static final int icon = 2131361868;
      public static final int icon_group = 2131361869;
      public static final int info = 2131361885;
      public static final int italic = 2131361886;
      public static final int left = 2131361891;
      public static final int line1 = 2131362020;
      public static final int line3 = 2131362021;
      public static final int media_actions = 2131362025;
      public static final int none = 2131362035;
      public static final int normal = 2131362036;
      public static final int notification_background = 2131362037;
      public static final int notification_main_column = 2131362038;
      public static final int notification_main_column_container = 2131362039;
      public static final int right = 2131362048;
      public static final int right_icon = 2131362049;
      public static final int right_side = 2131362050;
      public static final int start = 2131362077;
      public static final int status_bar_latest_event_content = 2131362078;
      public static final int tag_transition_group = 2131362082;
      public static final int text = 2131362083;
      public static final int text2 = 2131362084;
      public static final int time = 2131362088;
      public static final int title = 2131362089;
      public static final int top = 2131362093;

      private id() {
      }
   }

   public static final class integer {
      public static final int cancel_button_image_alpha = 2131427330;
      public static final int status_bar_notification_info_maxnum = 2131427334;

      private integer() {
      }
   }

   public static final class layout {
      public static final int notification_action = 2131492922;
      public static final int notification_action_tombstone = 2131492923;
      public static final int notification_media_action = 2131492924;
      public static final int notification_media_cancel_action = 2131492925;
      public static final int notification_template_big_media = 2131492926;
      public static final int notification_template_big_media_custom = 2131492927;
      public static final int notification_template_big_media_narrow = 2131492928;
      public static final int notification_template_big_media_narrow_custom = 2131492929;
      public static final int notification_template_custom_big = 2131492930;
      public static final int notification_template_icon_group = 2131492931;
      public static final int notification_template_lines_media = 2131492932;
      public static final int notification_template_media = 2131492933;
      public static final int notification_template_media_custom = 2131492934;
      public static final int notification_template_part_chronometer = 2131492935;
      public static final int notification_template_part_time = 2131492936;

      private layout() {
      }
   }

   public static final class string {
      public static final int app_name = 2131689501;
      public static final int status_bar_notification_info_overflow = 2131689600;

      private string() {
      }
   }

   public static final class styleable {
      public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
      public static final int CoordinatorLayout_Layout_layout_anchor = 1;
      public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
      public static final int CoordinatorLayout_Layout_layout_behavior = 3;
      public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
      public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
      public static final int CoordinatorLayout_Layout_layout_keyline = 6;
      public static final int CoordinatorLayout_keylines = 0;
      public static final int CoordinatorLayout_statusBarBackground = 1;
      public static final int FontFamilyFont_android_font = 0;
      public static final int FontFamilyFont_android_fontStyle = 2;
      public static final int FontFamilyFont_android_fontWeight = 1;
      public static final int FontFamilyFont_font = 3;
      public static final int FontFamilyFont_fontStyle = 4;
      public static final int FontFamilyFont_fontWeight = 5;
      public static final int FontFamily_fontProviderAuthority = 0;
      public static final int FontFamily_fontProviderCerts = 1;
      public static final int FontFamily_fontProviderFetchStrategy = 2;
      public static final int FontFamily_fontProviderFetchTimeout = 3;
      public static final int FontFamily_fontProviderPackage = 4;
      public static final int FontFamily_fontProviderQuery = 5;
      public static final int[] CoordinatorLayout = {2130968746, 2130968829};
      public static final int[] CoordinatorLayout_Layout = {
         16842931, 2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754
      };
      public static final int[] FontFamily = {2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724};
      public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 2130968717, 2130968725, 2130968726};

      private styleable() {
      }
   }
}
