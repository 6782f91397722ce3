/*
 * An EditText that records a key stroke instead of free text. Each constructor creates a
 * KeyStrokeSetter handler and a KeyStrokeDetector. Key events and the IME input connection are
 * routed through the detector, which passes each recognised KeyStroke to the handler. The handler
 * stores that KeyStroke in the keyStroke field and shows its string form as the view's text. Most
 * methods wrap their body so that, when the static flags are on, Raldavio logs arguments on entry
 * and logs any thrown exception before rethrowing it.
 */
package com.bravirex.common;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.raldavio.Raldavio;
import com.raldavio.annotation.ExceptionEnabled;
import com.raldavio.annotation.FieldMark;
import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.ParametersEnabled;
import com.raldavio.annotation.TypeMark;

/**
 * A view that shows and allows editing a KeyStroke value.
 */
@TypeMark(clazz = -2670818707938442347L, container = -2670818707938442347L, user = true)
public class KeyStrokeEditText extends EditText {

    /**
     * When true, catch blocks hand the throwable and the call's arguments to
     * Raldavio.printlnException; the exception is rethrown either way.
     */
    @ExceptionEnabled
    private static boolean exceptionEnabled;

    /**
     * When true, wrapped methods log their id, receiver and arguments on entry; constructors pass
     * null as the receiver.
     */
    @ParametersEnabled
    private static boolean parametersEnabled;

    static {
        // Registers the class with Raldavio once, when the class loads, before any instance
        // exists.
        Raldavio.onClass(KeyStrokeEditText.class);
    }

    /**
     * Last key stroke received; null until setKeyStroke runs, so getKeyStroke can return null.
     */
    @FieldMark(field = -3199900292018766867L)
    private KeyStroke keyStroke;

    @FieldMark(field = 6443564963460235156L)
    private KeyStrokeDetector keyStrokeDetector;

    /**
     * Passed to the detector on every key and input-connection call; it is the only route by which
     * detected strokes reach this view.
     */
    @FieldMark(field = 388758416480593952L)
    private KeyStrokeDetector.KeyStrokeHandler keyStrokeHandler;

    @MethodMark(method = -135711436020604675L)
    public KeyStrokeEditText(Context context) {
        super(context);
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(1525777556603888544L, null, context);
            }
            // The handler is assigned before initDetector, and both are assigned after super
            // returns.
            keyStrokeHandler = new KeyStrokeSetter();
            initDetector();
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, 1525777556603888544L, null, context);
            }
            // Rethrows the same throwable, so construction still fails after logging.
            throw e;
        }
    }

    @MethodMark(method = -4160107581096548184L)
    public KeyStrokeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(8265290387827753827L, null, context, attrs);
            }
            keyStrokeHandler = new KeyStrokeSetter();
            initDetector();
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, 8265290387827753827L, null, context, attrs);
            }
            throw e;
        }
    }

    @MethodMark(method = -214539586208129133L)
    public KeyStrokeEditText(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        try {
            if (parametersEnabled) {
                // defStyle is boxed so it can be passed among the Object arguments of the logging
                // call.
                Raldavio.printlnParameters(-670950516412742336L, null, context, attrs, new Integer(defStyle));
            }
            keyStrokeHandler = new KeyStrokeSetter();
            initDetector();
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, -670950516412742336L, null, context, attrs, new Integer(defStyle));
            }
            throw e;
        }

    }

    @MethodMark(method = -1341425219413963196L)
    private void initDetector() {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(1407998017524319795L, this);
            }
            // The detector is built from this view's context.
            keyStrokeDetector = new KeyStrokeDetector(getContext());
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, 1407998017524319795L, this);
            }
            throw e;
        }

    }

    /**
     * Gets the KeyStroke for the current text in this view.
     *
     * @return keyStroke
     */
    @MethodMark(method = 1248138609943424015L)
    public KeyStroke getKeyStroke() {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(-4173086052872262372L, this);
            }
            // Returns the stored value, not a parse of the current text, so text edited by other
            // means is not reflected here.
            return keyStroke;
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, -4173086052872262372L, this);
            }
            throw e;
        }
    }

    @Override
    @MethodMark(method = -6325757924967854029L)
    public boolean onCheckIsTextEditor() {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(6228503499472035280L, this);
            }
            // Claiming to be a text editor keeps the view eligible for input-method input even
            // though text is not entered normally.
            return true;
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, 6228503499472035280L, this);
            }
            throw e;
        }
    }

    @Override
    @MethodMark(method = 1867325680275700020L)
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(1329573529808750779L, this, editorInfo);
            }
            // In ChromeOS input conversion mode, as reported by AndroidHelper, the input type is
            // also forced to multi-line visible-password text. Both branches disable the Enter
            // action and OR in 1, which equals EditorInfo.IME_ACTION_NONE.
            if (AndroidHelper.isChromeOSInputConversionMode(getContext())) {
                editorInfo.imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION | 1;
                editorInfo.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
            } else {
                editorInfo.imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION | 1;
            }
            // Returns the detector's connection instead of EditText's own, so input-method events
            // reach the handler rather than the text buffer.
            return keyStrokeDetector.createInputConnection(this, keyStrokeHandler);
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, 1329573529808750779L, this, editorInfo);
            }
            throw e;
        }
    }

    @Override
    @MethodMark(method = -1659102924283500488L)
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(356467929665310813L, this, new Integer(keyCode), event);
            }
            // The detector sees the key first. If it consumes the key, the default EditText
            // handling is skipped, so the key is not inserted as a character.
            if (keyStrokeDetector.onKeyDown(keyCode, event, keyStrokeHandler))
                return true;
            return super.onKeyDown(keyCode, event);
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, 356467929665310813L, this, new Integer(keyCode), event);
            }
            throw e;
        }
    }

    @Override
    @MethodMark(method = -216717610606979097L)
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(-1245967393128813824L, this, new Integer(keyCode), event);
            }
            // Key-up handling mirrors onKeyDown: the detector decides first, and only unconsumed
            // events reach EditText.
            if (keyStrokeDetector.onKeyUp(keyCode, event, keyStrokeHandler))
                return true;
            return super.onKeyUp(keyCode, event);
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, -1245967393128813824L, this, new Integer(keyCode), event);
            }
            throw e;
        }
    }

    /**
     * Sets the KeyStroke for the current text in this view.
     *
     * @param keyStroke
     */
    @MethodMark(method = 637746508449704115L)
    public void setKeyStroke(KeyStroke keyStroke) {
        try {
            if (parametersEnabled) {
                Raldavio.printlnParameters(1349775928786849280L, this, keyStroke);
            }
            // The field is set before the text. A null argument throws NullPointerException from
            // toString after the field has already been set to null.
            this.keyStroke = keyStroke;
            setText(keyStroke.toString());
        } catch (Throwable e) {
            if (exceptionEnabled) {
                Raldavio.printlnException(e, 1349775928786849280L, this, keyStroke);
            }
            throw e;
        }
    }

    /**
     * This is a non-static inner class, so each instance is bound to its view and can call
     * setKeyStroke on it.
     */
    @TypeMark(clazz = 620407520647363400L, container = -2670818707938442347L, user = true)
    class KeyStrokeSetter implements KeyStrokeDetector.KeyStrokeHandler {

        @ExceptionEnabled
        private static boolean exceptionEnabled;

        @ParametersEnabled
        private static boolean parametersEnabled;

        static {
            Raldavio.onClass(KeyStrokeSetter.class);
        }

        @MethodMark(method = -113154546464496161L)
        KeyStrokeSetter() {
        }

        @Override
        @MethodMark(method = -2734340384647146825L)
        public boolean onKeyStroke(KeyStroke keyStroke) {
            try {
                if (parametersEnabled) {
                    Raldavio.printlnParameters(2255394380938386479L, this, keyStroke);
                }
                // Each detected stroke replaces both the stored value and the displayed text.
                // Returning true tells the detector the stroke was handled.
                KeyStrokeEditText.this.setKeyStroke(keyStroke);
                return true;
            } catch (Throwable e) {
                if (exceptionEnabled) {
                    Raldavio.printlnException(e, 2255394380938386479L, this, keyStroke);
                }
                throw e;
            }
        }
    }
}
