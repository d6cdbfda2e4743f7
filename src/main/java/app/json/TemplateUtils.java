/*
 * Looks up a template by id in the given provider and returns it. A missing template is turned
 * into a parsing exception that carries the JSON being parsed.
 */
package app.json;

import com.yandex.div.json.JsonTemplate;
import com.yandex.div.json.ParsingExceptionKt;
import com.yandex.div.json.templates.TemplateProvider;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public abstract class TemplateUtils {
    public static JsonTemplate requireTemplate(TemplateProvider templateProvider, String str, JSONObject jSONObject) {
        JsonTemplate jsonTemplate;
        Intrinsics.checkNotNullParameter(str, "templateId");
        Intrinsics.checkNotNullParameter(jSONObject, "json");
        jsonTemplate = templateProvider.get(str);
        // A null lookup result is never returned; the caller gets the templateNotFound exception,
        // built from both the json and the id, instead.
        if (jsonTemplate != null) {
            return jsonTemplate;
        }
        throw ParsingExceptionKt.templateNotFound(jSONObject, str);
    }
}
