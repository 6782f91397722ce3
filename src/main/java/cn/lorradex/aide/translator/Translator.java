package cn.lorradex.aide.translator;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

// The translations of completion labels fetched so far, and the labels being fetched.
public class Translator {

    public static final String FAILED = "@Iyutong翻译失败@LorradexAuto";
    public static Translator instance = new Translator();
    public static Set<String> translatingKeys = ConcurrentHashMap.newKeySet();

    private final Map<String, String> translations = new ConcurrentHashMap<>();

    // Null until fetched; FAILED when the last fetch failed.
    public String getTranslation(String label) {
        return translations.get(label);
    }

    public void putTranslation(String label, String translation) {
        translations.put(label, translation);
    }
}
