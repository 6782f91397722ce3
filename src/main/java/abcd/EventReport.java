/*
 * Collects one event report through chained setters that each return the same object: a message,
 * up to 20 typed parameters, several flags, an optional time with a label, exception details and a
 * payload snapshot. setPayload turns user actions, products and market actions into an
 * EventSnapshot. The snapshot's screen geometry comes from ScreenBounds, and its target labels and
 * device facts come from ApiInfoFactory.getApiInfo(). writeTo and the DataInputStream constructor
 * share a versioned binary layout that must be read in the order it is written. toString renders
 * the report as JSON through LogEvent.
 */
package abcd;

import android.graphics.Rect;
import android.util.Pair;

import com.raldavio.ApiInfoFactory;
import com.raldavio.DefaultApiInfo;
import com.raldavio.api.InAppProduct;
import com.raldavio.api.Market;
import com.raldavio.api.UserInputAction;
import com.raldavio.api.UserLaunchAction;
import com.raldavio.api.UserNotificationAction;
import com.raldavio.api.UserTouchAction;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class EventReport {
    /**
     * Set together with eventTime and eventLabel by setEventTime, or alone by setHasEventTime;
     * writeTo writes eventTime whether or not this flag is set.
     */
    public boolean hasEventTime;
    public String eventLabel;
    public long eventTime;
    /**
     * Filled only through putParam, which caps it at 20 entries; writeTo tags each value by the
     * first non-null of stringValue, longValue, doubleValue and booleanValue, in that order.
     */
    public Map<String, ParamValue> params = new HashMap<String, ParamValue>();
    /**
     * payload, exception, exceptionLocation and keepsPropertyHistory are never written by writeTo, so a
     * report read from a stream leaves them null or false.
     */
    public EventSnapshot payload;
    public String message;
    public Throwable exception;
    /**
     * Set true only by recordException or read back from a stream; together with uncaught it is
     * the only exception data that crosses writeTo.
     */
    public boolean hasException;
    public boolean uncaught;
    public Pair<Throwable, StackTraceElement> exceptionLocation;
    public boolean fatal;
    public boolean isProperty;
    public boolean keepsPropertyHistory;
    public boolean inDialog;
    public boolean inFullscreen;

    public EventReport() {
    }

    /**
     * Builds a snapshot with a full-screen target labelled with the market's package name and a
     * centred square labelled "Install " plus the app label. The square's half-side is width/10 on
     * both axes, so a 1080x1920 screen gives 432..648 horizontally and 852..1068 vertically.
     * Keyboard height is 0 and both coordinate pairs are the centre (540, 960).
     */
    private EventSnapshot buildMarketEvent(Market marketAction) {
        Rect screenRect = ScreenBounds.getScreenRect();

        Rect button = new Rect();
        button.left = screenRect.width()/2 - screenRect.width()/10;
        button.right = screenRect.width()/2 + screenRect.width()/10;
        // Height is measured with width/10 too, which keeps the button square instead of scaling
        // it with screen height.
        button.top = screenRect.height()/2 - screenRect.width()/10;
        button.bottom = screenRect.height()/2 + screenRect.width()/10;

        ReportTarget adView = new ReportTarget(screenRect, false, marketAction.getPackageName(), true);
        ReportTarget installButton = new ReportTarget(button, true, "Install " + ApiInfoFactory.getApiInfo().getAppLabel(), false);

        EventSnapshot event = new EventSnapshot(screenRect.width(),
                screenRect.height(),
                0,
                ApiInfoFactory.getApiInfo().isWatch(),
                false,
                false,
                screenRect.width()/2,
                screenRect.height() /2,
                screenRect.width()/2,
                screenRect.height() /2,

                adView,
                installButton
        );

        return event;
    }

    /**
     * Uses the activity bounds as one target and, unless the window's type is 0, the window bounds
     * as a second; a type-0 window leaves that slot null. The back-key flag and its negation fill
     * the two boolean slots, so exactly one is true, and all four coordinates are 0.
     */
    private EventSnapshot buildInputEvent(UserInputAction inputAction) {
        Rect screenRect = ScreenBounds.getScreenRect();
        Rect activityRect = ScreenBounds.getActivityRect(inputAction.getActivity());
        Rect windowRect = ScreenBounds.getWindowRect(inputAction.getWindow());

        ReportTarget activityTarget = new ReportTarget(activityRect, false, ApiInfoFactory.getApiInfo().describeValue(inputAction.getActivity()), true);
        ReportTarget windowTarget = inputAction.getWindow().getType() == 0 ? null : new ReportTarget(windowRect, true, ApiInfoFactory.getApiInfo().describeValue(inputAction.getWindow()), true);

        EventSnapshot event = new EventSnapshot(
                screenRect.width(),
                screenRect.height(),
                ApiInfoFactory.getApiInfo().getKeyboardHeight(),
                ApiInfoFactory.getApiInfo().isWatch(),
                inputAction.isBackKey(),
                !inputAction.isBackKey(),
                0,
                0,
                0,
                0,
                activityTarget,
                windowTarget
        );

        return event;
    }

    /**
     * Same centred square as buildMarketEvent, but this is the only target, labelled with the
     * launched activity's description.
     */
    private EventSnapshot buildLaunchEvent(UserLaunchAction launchAction) {
        Rect screenRect = ScreenBounds.getScreenRect();

        Rect button = new Rect();
        button.left = screenRect.width()/2 - screenRect.width()/10;
        button.right = screenRect.width()/2 + screenRect.width()/10;
        button.top = screenRect.height()/2 - screenRect.width()/10;
        button.bottom = screenRect.height()/2 + screenRect.width()/10;

        ReportTarget activity = new ReportTarget(button, true, ApiInfoFactory.getApiInfo().describeValue(launchAction.getActivity()), false);

        EventSnapshot event = new EventSnapshot(screenRect.width(),
                screenRect.height(),
                0,
                ApiInfoFactory.getApiInfo().isWatch(),
                false,
                false,
                screenRect.width()/2,
                screenRect.height() /2,
                screenRect.width()/2,
                screenRect.height() /2,
                activity
        );

        return event;
    }

    /**
     * Once 20 entries exist every call does nothing, which also blocks replacing an existing name
     * and skips the name check; below the limit an invalid name throws.
     */
    private void putParam(String name, ParamValue value) {
        // Parameters beyond the limit are silently dropped
        if (params.size() < 20) {
            if (ParamNames.isValidName(name)) {
                params.put(name, value);
            } else {
                throw new RuntimeException("Invalid parameter name " + name);
            }
        }
    }

    /**
     * Builds up to three targets: activity, window (null when its type is 0) and widget. The
     * action's coordinates are shifted by the window rect's left and top, so a point (100, 50) in
     * a window starting at (0, 200) is stored as (100, 250).
     */
    private EventSnapshot buildTouchEvent(UserTouchAction touchAction) {
        Rect screenRect = ScreenBounds.getScreenRect();
        Rect activityRect = ScreenBounds.getActivityRect(touchAction.getActivity());
        Rect windowRect = ScreenBounds.getWindowRect(touchAction.getWindow());
        Rect widgetRect = ScreenBounds.getWidgetRect(touchAction.getWidget());

        ReportTarget activityTarget = new ReportTarget(activityRect, false, ApiInfoFactory.getApiInfo().describeValue(touchAction.getActivity()), true);
        ReportTarget windowTarget = touchAction.getWindow().getType() == 0 ? null : new ReportTarget(windowRect, true, ApiInfoFactory.getApiInfo().describeValue(touchAction.getWindow()), true);
        ReportTarget widgetTarget = new ReportTarget(widgetRect, true, ApiInfoFactory.getApiInfo().describeValue(touchAction.getWidget()), false);

        EventSnapshot event = new EventSnapshot(
                screenRect.width(),
                screenRect.height(),
                ApiInfoFactory.getApiInfo().getKeyboardHeight(),
                ApiInfoFactory.getApiInfo().isWatch(),
                false,
                false,
                touchAction.getX1() + windowRect.left,
                touchAction.getY1() + windowRect.top,
                touchAction.getX2()+ windowRect.left,
                touchAction.getY2() + windowRect.top,
                activityTarget,
                windowTarget,
                widgetTarget
        );

        return event;
    }

    /**
     * Mirrors buildMarketEvent, labelling the full screen with the product's market package and
     * the square with "Purchase " plus the product's JSON text.
     */
    private EventSnapshot buildPurchaseEvent(InAppProduct product) {
        Rect screenRect = ScreenBounds.getScreenRect();

        Rect button = new Rect();
        button.left = screenRect.width()/2 - screenRect.width()/10;
        button.right = screenRect.width()/2 + screenRect.width()/10;
        button.top = screenRect.height()/2 - screenRect.width()/10;
        button.bottom = screenRect.height()/2 + screenRect.width()/10;

        ReportTarget view = new ReportTarget(screenRect, false, product.getMarket().getPackageName(), true);
        ReportTarget buyButton = new ReportTarget(button, true, "Purchase " + ApiInfoFactory.getApiInfo().toJsonString(product), false);

        EventSnapshot event = new EventSnapshot(screenRect.width(),
                screenRect.height(),
                0,
                ApiInfoFactory.getApiInfo().isWatch(),
                false,
                false,
                screenRect.width()/2,
                screenRect.height() /2,
                screenRect.width()/2,
                screenRect.height() /2,

                view,
                buyButton
        );

        return event;
    }

    /**
     * Models a band across the top tenth of the screen, with both coordinate pairs at its centre:
     * on 1080x1920 the band is 0..1080 by 0..192 and the point is (540, 96). Its right edge comes
     * from screenRect.right, not the width.
     */
    private EventSnapshot buildNotificationEvent(UserNotificationAction notificationAction) {
        Rect screenRect = ScreenBounds.getScreenRect();

        Rect button = new Rect();
        button.left = 0;
        button.right = screenRect.right;
        button.top = 0;
        button.bottom = screenRect.height() / 10;

        ReportTarget notification = new ReportTarget(button, true, ApiInfoFactory.getApiInfo().describeValue(notificationAction), false);
        EventSnapshot event = new EventSnapshot(screenRect.width(),
                screenRect.height(),
                0,
                ApiInfoFactory.getApiInfo().isWatch(),
                false,
                false,
                button.width()/2,
                button.height() /2,
                button.width()/2,
                button.height() /2,
                notification
        );

        return event;
    }

    public EventReport setInDialog(boolean isInDialog) {
        inDialog = isInDialog;
        return this;
    }

    /**
     * Leaves eventTime and eventLabel untouched, so clearing the flag keeps the old values, which
     * writeTo still writes.
     */
    public EventReport setHasEventTime(boolean hasTime) {
        hasEventTime = hasTime;
        return this;
    }

    /**
     * Branches are checked in the order shown, so an object matching several types takes the first
     * one; null or an unlisted type leaves the current payload in place.
     */
    public EventReport setPayload(Object object) {
        if (object instanceof EventSnapshot) {
            payload = (EventSnapshot) object;
        } else if (object instanceof UserNotificationAction) {
            payload = buildNotificationEvent((UserNotificationAction) object);
        } else if (object instanceof UserTouchAction) {
            payload = buildTouchEvent((UserTouchAction) object);
        } else if (object instanceof UserInputAction) {
            payload = buildInputEvent((UserInputAction) object);
        } else if (object instanceof UserLaunchAction) {
            payload = buildLaunchEvent((UserLaunchAction) object);
        } else if (object instanceof InAppProduct) {
            payload = buildPurchaseEvent((InAppProduct) object);
        } else if (object instanceof Market) {
            payload = buildMarketEvent((Market) object);
        }

        return this;
    }

    /**
     * A Throwable matches none of setMessage's simple types, so message becomes its toJsonString
     * text, or keeps its old value if that is null.
     */
    public EventReport recordException(Throwable exception, boolean isUncaught) {
        this.exception = exception;
        this.uncaught = isUncaught;
        this.hasException = true;
        exceptionLocation = DefaultApiInfo.getInstance().findThrowableFrame(exception);
        setMessage(exception);
        return this;
    }

    /**
     * Text and enums are stored via toString, whole-number boxes and Character as long, Float and
     * Double as double, Boolean as boolean, and anything else as JSON text. Null, empty text or a
     * null JSON result stores nothing.
     */
    public EventReport putParamObject(String name, Object value) {
        if (value != null) {
            if (value instanceof CharSequence) {
                if (((CharSequence) value).length() > 0) {
                    putParam(name, ParamValue.ofString(value.toString()));
                }
            } else if (value instanceof Enum) {
                putParam(name, ParamValue.ofString(value.toString()));
            } else if (value instanceof Integer) {
                putParam(name, ParamValue.ofLong(((Integer) value).longValue()));
            } else if (value instanceof Short) {
                putParam(name, ParamValue.ofLong(((Short) value).longValue()));
            } else if (value instanceof Byte) {
                putParam(name, ParamValue.ofLong(((Byte) value).longValue()));
            } else if (value instanceof Character) {
                // Stored as the numeric char code, so 'A' becomes 65, whereas setMessage keeps the
                // character itself.
                putParam(name, ParamValue.ofLong(((Character) value).charValue()));
            } else if (value instanceof Long) {
                putParam(name, ParamValue.ofLong((Long) value));
            } else if (value instanceof Float) {
                // Widening keeps the float's binary value, so 0.1f is stored as about
                // 0.10000000149, not 0.1.
                putParam(name, ParamValue.ofDouble(((Float) value).doubleValue()));
            } else if (value instanceof Double) {
                putParam(name, ParamValue.ofDouble((Double) value));
            } else if (value instanceof Boolean) {
                putParam(name, ParamValue.ofBoolean((Boolean) value));
            } else {
                CharSequence json = ApiInfoFactory.getApiInfo().toJsonString(value);
                if (json != null) {
                    putParam(name, ParamValue.ofString(json.toString()));
                }
            }
        }
        return this;
    }

    /**
     * Null, an empty CharSequence or a null JSON result leave the previous message in place, so
     * this method can never clear it.
     */
    public EventReport setMessage(Object value) {
        if (value != null) {
            if (value instanceof CharSequence) {
                if (((CharSequence) value).length() > 0) {
                    message = value.toString();
                }
            } else if (value instanceof Enum) {
                message = value.toString();
            } else if (value instanceof Integer) {
                message = value.toString();
            } else if (value instanceof Short) {
                message = value.toString();
            } else if (value instanceof Byte) {
                message = value.toString();
            } else if (value instanceof Character) {
                message = value.toString();
            } else if (value instanceof Long) {
                message = value.toString();
            } else if (value instanceof Float) {
                message = value.toString();
            } else if (value instanceof Double) {
                message = value.toString();
            } else if (value instanceof Boolean) {
                message = value.toString();
            } else {
                CharSequence json = ApiInfoFactory.getApiInfo().toJsonString(value);
                if (json != null) {
                    message = json.toString();
                }
            }
        }
        return this;
    }

    /**
     * The layout must stay in step with the stream constructor, field for field and in the same
     * order, and each optional string is preceded by a presence flag. writeUTF throws
     * UTFDataFormatException when a string's modified UTF-8 form exceeds 65535 bytes, for example
     * a very long message.
     */
    public void writeTo(DataOutputStream stream) throws IOException {
        // format version
        stream.writeInt(1);

        stream.writeBoolean(message != null);
        if (message != null) {
            stream.writeUTF(message);
        }

        stream.writeInt(params.size());
        for (Map.Entry<String, ParamValue> param : params.entrySet()) {
            stream.writeUTF(param.getKey());

            // type tags: 0 string, 1 long, 2 double, 3 boolean
            ParamValue value = param.getValue();
            if (value.stringValue != null) {
                stream.writeInt(0);
                stream.writeUTF(value.stringValue);
            } else if (value.longValue != null) {
                stream.writeInt(1);
                stream.writeLong(value.longValue);
            } else if (value.doubleValue != null) {
                stream.writeInt(2);
                stream.writeDouble(value.doubleValue);
            } else if (value.booleanValue != null) {
                stream.writeInt(3);
                stream.writeBoolean(value.booleanValue);
            }
        }

        stream.writeBoolean(isProperty);
        stream.writeBoolean(inDialog);
        stream.writeBoolean(fatal);
        stream.writeBoolean(inFullscreen);
        stream.writeBoolean(hasEventTime);

        stream.writeBoolean(eventLabel != null);
        if (eventLabel != null) {
            stream.writeUTF(eventLabel);
        }

        stream.writeLong(eventTime);

        stream.writeBoolean(hasException);
        stream.writeBoolean(uncaught);
    }

    /**
     * Any version other than 1 is rejected with a bare IOException; fields the layout does not
     * carry keep their Java defaults.
     */
    public EventReport(DataInputStream stream) throws IOException {
        if (stream.readInt() != 1) {
            throw new IOException();
        }

        if (stream.readBoolean()) {
            message = stream.readUTF();
        }

        // Each value is read before putParam runs, so entries past the 20-entry cap are consumed
        // and dropped without misaligning the stream. A name that ParamNames rejects raises
        // RuntimeException, not IOException.
        int nparams = stream.readInt();
        for (int i = 0; i<nparams; i++){
            String name = stream.readUTF();
            int type = stream.readInt();
            switch (type) {
                case 0:
                    putParam(name, ParamValue.ofString(stream.readUTF()));
                    break;
                case 1:
                    putParam(name, ParamValue.ofLong(stream.readLong()));
                    break;
                case 2:
                    putParam(name, ParamValue.ofDouble(stream.readDouble()));
                    break;
                case 3:
                    putParam(name, ParamValue.ofBoolean(stream.readBoolean()));
                    break;
                default:
                    break;
            }
        }

        isProperty = stream.readBoolean();
        inDialog = stream.readBoolean();
        fatal = stream.readBoolean();
        inFullscreen = stream.readBoolean();
        hasEventTime = stream.readBoolean();
        if (stream.readBoolean()) {
            eventLabel = stream.readUTF();
        }

        eventTime = stream.readLong();

        hasException = stream.readBoolean();
        uncaught = stream.readBoolean();
    }

    public EventReport setFatal(boolean isFatal) {
        this.fatal = isFatal;
        return this;
    }

    /**
     * Falls back to the literal "invalid" if building the JSON throws JSONException.
     */
    @Override
    public String toString() {
        try {
            return new LogEvent(this).toJson().toString();
        } catch (JSONException e) {
            return "invalid";
        }
    }

    public EventReport setInFullscreen(boolean isFullscreen) {
        this.inFullscreen = isFullscreen;
        return this;
    }

    public EventReport setPropertyFlags(boolean isProperty, boolean keepsPropertyHistory) {
        this.isProperty = isProperty;
        this.keepsPropertyHistory = keepsPropertyHistory;
        return this;
    }

    /**
     * A null name clears any earlier label; any other CharSequence is stored through toString.
     */
    public EventReport setEventTime(long value, CharSequence name) {
        this.hasEventTime = true;
        this.eventTime = value;
        this.eventLabel = name == null ? null : name.toString();
        return this;
    }
}
