package com.quaterix.recorder;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static int app_name = 0x7f090002;
        public static int tile_arm_on = 0x7f090068;
        public static int tile_arm_off = 0x7f090067;
        public static int tile_arm_label = 0x7f090066;
        public static int overlay_start_record = 0x7f09005b;
        public static int overlay_stop_record = 0x7f09005c;
        public static int notification_recording_title = 0x7f090058;
        public static int notification_recording_text = 0x7f090057;
        public static int notification_channel_recording = 0x7f090056;
        public static int notification_channel_call = 0x7f090055;
        public static int call_prompt_ringing = 0x7f090011;
        public static int call_prompt_incall = 0x7f090010;
        public static int call_prompt_dismiss = 0x7f09000f;
        public static int call_notify_ringing_title = 0x7f09000d;
        public static int call_notify_recording_title = 0x7f09000c;
        public static int call_notify_incall_title = 0x7f09000a;
        public static int call_notify_open = 0x7f09000b;
        public static int call_notify_text = 0x7f09000e;
        public static int restricted_help_title = 0x7f090060;
        public static int restricted_help_body = 0x7f09005f;
        public static int about_footer = 0x7f090000;
        public static int company_name = 0x7f090014;
        public static int legal_notice = 0x7f09001a;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f080000;
        public static int ic_launcher_round = 0x7f080001;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_mic = 0x7f040007;
        public static int ic_launcher_foreground = 0x7f040006;
    }

    public static final class style {
        private style() {}

        public static int Theme_AndroCallRecorder = 0x7f0a0008;
    }

    public static final class color {
        private color() {}

        public static int seed = 0x7f020007;
        public static int ic_launcher_background = 0x7f020004;
    }

    public static final class xml {
        private xml() {}

        public static int file_paths = 0x7f0c0000;
    }
}
