// Stand-in for the maker's Baidu translate helper (no translation service can be had): translates
// with the small glossary glossary.json beside this class (one entry per word or phrase, keyed by
// LanCode name in lower case); a whole-text match wins, else the longest known words are replaced
// and unknown words passed through. AUTO as source accepts any glossary language.
package stark.common.other.baidu.translate;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.callback.TranslateApi;
import net.ApiClient;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.other.LanCode;
import stark.common.other.bean.TranslateRet;

public class BdTranslateApiHelper implements TranslateApi {
    private static final String UNSPACED = "(?<=[\\p{IsHan}\\p{IsHiragana}\\p{IsKatakana}\\p{IsThai}])";
    private static List<Map<String, String>> glossary;

    public final ApiClient client;

    public BdTranslateApiHelper(ApiClient client) {
        this.client = client;
    }

    @Override
    public void translate(LifecycleOwner owner, String text, LanCode from, LanCode to,
                          IReqRetCallback<TranslateRet> callback) {
        List<Map<String, String>> entries = glossary();
        if (entries == null) {
            callback.onResult(false, "translation glossary missing", null);
            return;
        }
        if (text == null || text.trim().isEmpty()) {
            callback.onResult(false, "nothing to translate", null);
            return;
        }
        String target = to == null ? null : to.name().toLowerCase(Locale.ROOT);
        if (target == null || !entries.get(0).containsKey(target)) {
            callback.onResult(false, "unsupported target language " + to, null);
            return;
        }
        String source = from == null || from == LanCode.AUTO ? null : from.name().toLowerCase(Locale.ROOT);
        TranslateRet ret = new TranslateRet();
        ret.result = translate(entries, text.trim(), source, target);
        callback.onResult(true, "success", ret);
    }

    private static String translate(List<Map<String, String>> entries, String text, String source, String target) {
        for (Map<String, String> entry : entries) {
            if (matches(entry, source, text)) {
                return entry.get(target);
            }
        }
        boolean spaced = !(target.equals("zh") || target.equals("jp") || target.equals("th"));
        StringBuilder out = new StringBuilder();
        int pos = 0;
        boolean lastWord = false;
        while (pos < text.length()) {
            String best = null;
            String bestWord = null;
            for (Map<String, String> entry : entries) {
                for (Map.Entry<String, String> word : entry.entrySet()) {
                    String w = word.getValue();
                    if ((source == null || source.equals(word.getKey()))
                            && (bestWord == null || w.length() > bestWord.length())
                            && text.regionMatches(true, pos, w, 0, w.length())
                            && !(spacedLetter(text, pos - 1) && spacedLetter(w, 0))
                            && !(spacedLetter(text, pos + w.length()) && spacedLetter(w, w.length() - 1))) {
                        bestWord = w;
                        best = entry.get(target);
                    }
                }
            }
            // Words taken from unspaced text get spaces in a spaced language.
            boolean word = bestWord != null;
            if (spaced && out.length() > 0 && Character.isLetterOrDigit(out.charAt(out.length() - 1))
                    && (word || lastWord) && Character.isLetterOrDigit(word ? best.charAt(0) : text.charAt(pos))) {
                out.append(' ');
            }
            if (word) {
                out.append(best);
                pos += bestWord.length();
            } else {
                out.append(text.charAt(pos++));
            }
            lastWord = word;
        }
        String result = out.toString();
        return spaced ? result : result.replaceAll(UNSPACED + "\\s+" + UNSPACED.replace("(?<=", "(?="), "");
    }

    private static boolean matches(Map<String, String> entry, String source, String text) {
        if (source != null) {
            return text.equalsIgnoreCase(entry.get(source));
        }
        for (String w : entry.values()) {
            if (text.equalsIgnoreCase(w)) {
                return true;
            }
        }
        return false;
    }

    // A match may not cut a word of a spaced language; CJK and Thai text have no spaces to respect.
    private static boolean spacedLetter(String text, int index) {
        if (index < 0 || index >= text.length() || !Character.isLetterOrDigit(text.charAt(index))) {
            return false;
        }
        Character.UnicodeScript script = Character.UnicodeScript.of(text.charAt(index));
        return script != Character.UnicodeScript.HAN && script != Character.UnicodeScript.HIRAGANA
                && script != Character.UnicodeScript.KATAKANA && script != Character.UnicodeScript.THAI;
    }

    private static synchronized List<Map<String, String>> glossary() {
        if (glossary == null) {
            try (InputStream in = BdTranslateApiHelper.class.getResourceAsStream("glossary.json")) {
                if (in == null) {
                    return null;
                }
                glossary = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                        new TypeToken<ArrayList<Map<String, String>>>() {
                        }.getType());
            } catch (java.io.IOException e) {
                return null;
            }
        }
        return glossary;
    }
}
