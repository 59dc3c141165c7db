// Stand-in for ShareSDK's Platform (sign-in and share service, not served): one sign-in platform and its authorised account.
package cn.sharesdk.framework;

import java.util.HashMap;

public abstract class Platform {

    public static final int ACTION_AUTHORIZING = 1;

    private PlatformDb mDb = new PlatformDb("", "", "");
    private PlatformActionListener mListener;

    public abstract String getName();

    /** Asks the platform for its account; throws when it gives none. */
    protected abstract PlatformDb requestAccount();

    /** The authorised account (empty fields before authorisation and after removeAccount). */
    public PlatformDb getDb() {
        return mDb;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    /** Authorises: the listener hears onComplete with the account (also kept in getDb()) or onError. */
    public void authorize() {
        PlatformDb db;
        try {
            db = requestAccount();
        } catch (RuntimeException e) {
            if (mListener != null) {
                mListener.onError(this, ACTION_AUTHORIZING, e);
            }
            return;
        }
        mDb = db;
        if (mListener != null) {
            HashMap<String, Object> user = new HashMap<>();
            user.put("userId", db.getUserId());
            user.put("userName", db.getUserName());
            user.put("userIcon", db.getUserIcon());
            mListener.onComplete(this, ACTION_AUTHORIZING, user);
        }
    }

    /** Forgets the authorised account. */
    public void removeAccount() {
        mDb = new PlatformDb("", "", "");
    }

    /** What a share hands on: title, text and link. */
    public static class ShareParams {
        private String title;
        private String text;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
