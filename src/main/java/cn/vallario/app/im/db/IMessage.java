/*
 * Models a chat message whose content goes to and from JSON text: the factory methods or fromRaw
 * build a content object, and getRaw writes it back with the same keys, each subclass adding its
 * body through putBody. The status flags are plain booleans whose setters report changes to
 * registered listeners. The uuid belongs to the content, so replacing the content also replaces
 * the uuid.
 */
package cn.vallario.app.im.db;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.UUID;

/**
 * One chat message as the app stores and shows it. The content is kept as JSON text ("raw"),
 * which also carries the message uuid and the optional redirect type and data.
 * <p>
 * The status flags fire property changes named after them ("failure", "ack", "read", "listened",
 * "uploading", "playing", "downloading"), which the message rows listen to.
 */
public class IMessage {

    public enum MessageType {
        MESSAGE_UNKNOWN,
        MESSAGE_TEXT,
        MESSAGE_IMAGE,
        MESSAGE_AUDIO
    }

    /**
     * fromRaw reads these keys and getRaw and the putBody overrides write them, so changing one
     * changes the stored format in both directions.
     */
    private static final String KEY_UUID = "uuid";
    private static final String KEY_REDIRECT_TYPE = "redirectType";
    private static final String KEY_REDIRECT_DATA = "redirectData";
    private static final String KEY_TEXT = "text";
    private static final String KEY_IMAGE = "image";
    private static final String KEY_AUDIO = "audio";
    private static final String KEY_URL = "url";
    private static final String KEY_WIDTH = "width";
    private static final String KEY_HEIGHT = "height";
    private static final String KEY_DURATION = "duration";

    public long sender;
    public long receiver;
    // seconds
    public int timestamp;
    public MessageContent content;
    public boolean isSent;

    private boolean failure;
    private boolean ack;
    private boolean read;
    private boolean listened;
    private boolean uploading;
    private boolean playing;
    private boolean downloading;

    /**
     * The boolean firePropertyChange overload skips listeners when the old and new values are
     * equal, so setting a flag to its current value notifies nobody.
     */
    private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

    /**
     * Each factory returns new content with a fresh random uuid from the field initializer; attach
     * it with setContent.
     */
    public static Text newText(String text) {
        Text content = new Text();
        content.text = text;
        return content;
    }

    public static Image newImage(String url, int width, int height) {
        Image content = new Image();
        content.url = url;
        content.width = width;
        content.height = height;
        return content;
    }

    public static Audio newAudio(String url, int duration) {
        Audio content = new Audio();
        content.url = url;
        content.duration = duration;
        return content;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    /**
     * fromRaw returns an object for any input, including null and invalid JSON, so content is
     * non-null after this call.
     */
    public void setContent(String raw) {
        this.content = MessageContent.fromRaw(raw);
    }

    /**
     * The uuid of the content; "" while there is none.
     */
    public String getUUID() {
        return content == null ? "" : content.getUUID();
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(listener);
    }

    public boolean isFailure() {
        return failure;
    }

    public void setFailure(boolean failure) {
        boolean old = this.failure;
        this.failure = failure;
        changeSupport.firePropertyChange("failure", old, failure);
    }

    public boolean isAck() {
        return ack;
    }

    public void setAck(boolean ack) {
        boolean old = this.ack;
        this.ack = ack;
        changeSupport.firePropertyChange("ack", old, ack);
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        boolean old = this.read;
        this.read = read;
        changeSupport.firePropertyChange("read", old, read);
    }

    public boolean isListened() {
        return listened;
    }

    public void setListened(boolean listened) {
        boolean old = this.listened;
        this.listened = listened;
        changeSupport.firePropertyChange("listened", old, listened);
    }

    public boolean getUploading() {
        return uploading;
    }

    public void setUploading(boolean uploading) {
        boolean old = this.uploading;
        this.uploading = uploading;
        changeSupport.firePropertyChange("uploading", old, uploading);
    }

    public boolean getPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        boolean old = this.playing;
        this.playing = playing;
        changeSupport.firePropertyChange("playing", old, playing);
    }

    public boolean getDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        boolean old = this.downloading;
        this.downloading = downloading;
        changeSupport.firePropertyChange("downloading", old, downloading);
    }

    /**
     * The content of a message. A new content gets a fresh uuid; parsed content keeps the one
     * in its JSON (or gets a fresh one when the JSON has none).
     */
    public static class MessageContent {
        /**
         * Every new instance gets this random id. fromRaw overwrites it when the JSON has a
         * non-empty uuid, and sets it to an empty string for text that is not JSON.
         */
        protected String uuid = UUID.randomUUID().toString();
        protected String redirectType;
        protected JSONObject redirectData;
        // only for content of an unknown kind, kept as it came
        private String unknownRaw;

        public MessageType getType() {
            return MessageType.MESSAGE_UNKNOWN;
        }

        public String getUUID() {
            return uuid;
        }

        /**
         * @param type null or "" removes the redirect
         * @param data may be null
         */
        public void setRedirectType(String type, JSONObject data) {
            this.redirectType = type;
            this.redirectData = data;
        }

        public String getRedirectType() {
            return redirectType;
        }

        /**
         * Never null: an empty object when the message has no redirect data.
         */
        public JSONObject getRedirectData() {
            // When nothing is stored, each call returns a new empty object, so entries put into it
            // are not kept on the content.
            return redirectData == null ? new JSONObject() : redirectData;
        }

        /**
         * The JSON text of this content, built from its current fields.
         */
        public String getRaw() {
            // Unknown content returns its stored text unchanged, so its fields, including any
            // redirect set later, never appear in the output.
            if (unknownRaw != null) {
                return unknownRaw;
            }
            JSONObject json = new JSONObject();
            try {
                json.put(KEY_UUID, uuid);
                // The redirect type controls both keys: redirectData is written only together with
                // a non-empty type.
                if (!TextUtils.isEmpty(redirectType)) {
                    json.put(KEY_REDIRECT_TYPE, redirectType);
                    if (redirectData != null) {
                        json.put(KEY_REDIRECT_DATA, redirectData);
                    }
                }
                // Subclasses add their body after the common keys; the base class adds nothing.
                putBody(json);
            } catch (JSONException e) {
                // On a JSON error the exception is printed and the object built up to that point
                // is returned as text.
                e.printStackTrace();
            }
            return json.toString();
        }

        /**
         * Text, Image and Audio override this to add their one body key; the base version leaves
         * only the uuid and redirect keys.
         */
        protected void putBody(JSONObject json) throws JSONException {
        }

        /**
         * Parses stored JSON back into typed content. For example
         * {"uuid":"u1","image":{"url":"a","width":100}} gives an Image with url "a", width 100,
         * height 0 (the optInt default) and uuid "u1"; a later getRaw writes height 0 explicitly.
         */
        static MessageContent fromRaw(String raw) {
            JSONObject json = null;
            if (!TextUtils.isEmpty(raw)) {
                try {
                    json = new JSONObject(raw);
                } catch (JSONException e) {
                    json = null;
                }
            }
            MessageContent content;
            // Null, empty or unparseable input becomes unknown content that holds the input text
            // (null becomes "") and has an empty uuid, so getUUID reports none and getRaw returns
            // the input.
            if (json == null) {
                content = new MessageContent();
                content.unknownRaw = raw == null ? "" : raw;
                content.uuid = "";
                return content;
            }
            // Kinds are tried in the order text, image, audio. The text key wins just by being
            // present, so JSON with both text and image parses as Text, and the next getRaw drops
            // the image. Image and audio need their key to hold a JSON object.
            if (json.has(KEY_TEXT)) {
                Text text = new Text();
                text.text = json.optString(KEY_TEXT);
                content = text;
            } else if (json.optJSONObject(KEY_IMAGE) != null) {
                JSONObject body = json.optJSONObject(KEY_IMAGE);
                Image image = new Image();
                image.url = body.optString(KEY_URL);
                image.width = body.optInt(KEY_WIDTH);
                image.height = body.optInt(KEY_HEIGHT);
                content = image;
            } else if (json.optJSONObject(KEY_AUDIO) != null) {
                JSONObject body = json.optJSONObject(KEY_AUDIO);
                Audio audio = new Audio();
                audio.url = body.optString(KEY_URL);
                audio.duration = body.optInt(KEY_DURATION);
                content = audio;
            } else {
                // Valid JSON of no known kind keeps the whole input text, which getRaw returns as
                // it is.
                content = new MessageContent();
                content.unknownRaw = raw;
            }
            // An absent or empty uuid leaves the random one from the field initializer in place.
            String uuid = json.optString(KEY_UUID);
            if (!TextUtils.isEmpty(uuid)) {
                content.uuid = uuid;
            }
            // Both values are read for every kind, including unknown content, where the getters
            // return them but getRaw does not write them.
            content.redirectType = json.optString(KEY_REDIRECT_TYPE, null);
            content.redirectData = json.optJSONObject(KEY_REDIRECT_DATA);
            return content;
        }
    }

    public static class Text extends MessageContent {
        public String text;

        @Override
        public MessageType getType() {
            return MessageType.MESSAGE_TEXT;
        }

        @Override
        protected void putBody(JSONObject json) throws JSONException {
            // A null text is written as an empty string, so the text key is present and the output
            // parses back as Text.
            json.put(KEY_TEXT, text == null ? "" : text);
        }
    }

    public static class Image extends MessageContent {
        public String url;
        public int width;
        public int height;

        @Override
        public MessageType getType() {
            return MessageType.MESSAGE_IMAGE;
        }

        @Override
        protected void putBody(JSONObject json) throws JSONException {
            JSONObject body = new JSONObject();
            // A null url becomes an empty string. Width and height are written even when zero,
            // which is also the value fromRaw reads when they are missing.
            body.put(KEY_URL, url == null ? "" : url);
            body.put(KEY_WIDTH, width);
            body.put(KEY_HEIGHT, height);
            json.put(KEY_IMAGE, body);
        }
    }

    public static class Audio extends MessageContent {
        public String url;
        // seconds
        public int duration;

        @Override
        public MessageType getType() {
            return MessageType.MESSAGE_AUDIO;
        }

        @Override
        protected void putBody(JSONObject json) throws JSONException {
            JSONObject body = new JSONObject();
            body.put(KEY_URL, url == null ? "" : url);
            body.put(KEY_DURATION, duration);
            json.put(KEY_AUDIO, body);
        }
    }
}
