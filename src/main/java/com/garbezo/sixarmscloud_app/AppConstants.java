package com.garbezo.sixarmscloud_app;

import android.graphics.Bitmap;

/**
 * Constants shared by the screens: upload folders, preference and extra keys, message types.
 */
public final class AppConstants {
    private AppConstants() {
    }

    /** Object-storage folders that uploads go to. */
    public static final String UPLOAD_BASE_PATH = "sixarmscloud/";
    /**
     * The folders end in '/' so they join by plain concatenation: UPLOAD_ROOT + UPLOAD_IMAGE_DIR
     * gives "sixarmscloud/image/".
     */
    public static final String UPLOAD_SUB_PATH = "inspection/";
    public static final String UPLOAD_ROOT = "sixarmscloud/";
    public static final String UPLOAD_IMAGE_DIR = "image/";
    public static final String UPLOAD_AUDIO_DIR = "audio/";
    public static final String UPLOAD_FILE_PATH = "workcircle/";
    public static final String OBS_BASE_PATH = "sixarmscloud/";
    public static final String OBS_SUB_PATH = "smartcash/";
    public static final String OBS_UPLOAD_DIR = "comment/";
    public static final String IMAGE_FOLDER = "improve/image/";
    public static final String VOICE_FOLDER = "improve/voice/";
    public static final String SERVER_URL = "sixarmscloud/";

    /** Key and salt of the md5 signatures that the audit and self-check requests carry. */
    public static final String SIGN_KEY = "sixarms_sign_key";
    public static final String SIGN_SALT = "sixarms_sign_salt";

    /** Preference keys of the comment screen's one-time guide. */
    public static final String SP_COMMENT_ADDED = "sp_comment_added";
    public static final String SP_WITHDRAW_GUIDE_SHOWN = "sp_withdraw_guide_shown";

    /** Message types whose unread counts the main screen shows. */
    public static final int INSPECT_MESSAGE_TYPE = 0;
    public static final int SMART_CASH_MSG_TYPE = 1;

    /** Overlay font colours, indexed by the overlay's FontColor - 1. */
    public static final int[] FONT_COLORS = {R.color.overlay_font_1, R.color.overlay_font_2, R.color.overlay_font_3,
            R.color.overlay_font_4, R.color.overlay_font_5, R.color.overlay_font_6, R.color.overlay_font_7};

    /** Server address typed on the server screen, and the one in use. */
    public static String customIp = "";
    /**
     * These mutable statics are shared across the whole process and are lost when it is killed.
     * They are not read back from the preferences.
     */
    public static String currentIp = "";
    public static boolean isDebug;
    public static int debugCount;
    public static boolean enabledFlag;
    /**
     * A static Bitmap stays in memory until the field is set back to null.
     */
    public static Bitmap cachedBitmap;
    public static Bitmap dragPhotoBitmap;

    /** Intent extra keys. */
    public static final class IntentExtras {
        public static final String KEY_APPRAISE_INFO_ID = "appraiseInfoId";
        public static final String KEY_APPRAISE_TYPE = "appraiseType";
        public static final String KEY_APPRAISE_STATUS = "appraiseStatus";
        public static final String KEY_ITEM_JSON = "appraiseItem";
        public static final String detailTypeKey = "detailType";
        public static final String mediaTypeKey = "mediaType";
        public static final String userRoleKey = "userRole";

        /** Keys of the appeal drafts kept in the preferences. */
        public static final class CacheKeys {
            public static final String APPEAL_REASON_JSON = "appealReasonJson";
            public static final String APPEAL_REPLY_JSON = "appealReplyJson";
            public static final String APPRAISE_SCORE_FILTER = "appraiseScoreFilter";
        }
    }

    /** Push keys and the extra that tells a screen it was opened from a notification. */
    public static final class IntentExtras2 {
        public static final String DEVICE_TOKEN = "nfyToken";
        public static final String PUSH_FLAG = "pushFlag";
        public static final String PUSH_CUSTOM = "pushCustom";
        public static final String PUSH_TYPE_VIDEO = "video";
        public static final String KEY_SOURCE_TYPE = "sourceType";
        /**
         * The value of KEY_SOURCE_TYPE for a screen opened from a notification.
         */
        public static final int SOURCE_PUSH = 1;
    }
}
