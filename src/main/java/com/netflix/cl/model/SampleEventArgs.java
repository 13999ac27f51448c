/*
 * Turns a sample event's optional fields into a JSON object by adding them onto whatever the
 * parent Data serialization produces. Key names are held in static fields that initKeys fills, and
 * the static initializer runs it once when the class loads, so each toJSONObject call uses the
 * keys assigned at that time. Most fields go through ExtCLUtils helpers. The data object and the
 * additional-properties map are packed into one nested object, serialized to text and stored under
 * a single key.
 */
package com.netflix.cl.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.util.ExtCLUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SampleEventArgs extends Data {
  /**
   * These keys are shared by all instances, so reassigning them through initKeys changes the keys
   * used by every later serialization.
   */
  static String samplesKey, appStateKey, additionalPropertiesKey, navigationLevelKey, histogramsKey, statusMsgKey, statsKey, cachedKey, statusKey, dataKey;

  static {
    initKeys(false);
  }

  /**
   * Assigns all JSON key strings from LoggingSource.
   * @param doubleCheck if true, the keys are assigned once more before this assignment
   */
  public static void initKeys(boolean doubleCheck) {
    // With doubleCheck set, the nested call with false assigns all ten keys, and the assignments
    // below then assign them once more, so each key is resolved twice.
    if (doubleCheck) {
      initKeys(false);
    }
    samplesKey = LoggingSource.resolveKey("");
    appStateKey = LoggingSource.resolveKey("");
    additionalPropertiesKey = LoggingSource.resolveKey("");
    navigationLevelKey = LoggingSource.resolveKey("");
    histogramsKey = LoggingSource.resolveKey("");
    statusMsgKey = LoggingSource.resolveKey("");
    statsKey = LoggingSource.resolveKey("");
    cachedKey = LoggingSource.resolveKey("");
    statusKey = LoggingSource.resolveKey("");
    dataKey = LoggingSource.resolveKey("");
  }

  // data fields
  private NetlixAppState appState;
  private JSONObject histograms;
  private String statusMsg;
  private JSONObject stats;
  private Boolean cached;
  private JSONObject samples;
  private AppView navigationLevel;
  private NetflixTraceStatus status;
  private JSONObject data;
  /**
   * This map starts empty rather than null, so the serialization loop can always iterate it.
   */
  private Map<String, Object> additionalProperties = new HashMap<>();

  /**
   * Every argument may be null, and nothing is validated or defaulted here, so absent values reach
   * toJSONObject as null.
   */
  public SampleEventArgs(@Nullable NetlixAppState appState, @Nullable JSONObject histograms, @Nullable String statusMsg, @Nullable JSONObject stats, @Nullable Boolean cached, @Nullable JSONObject samples, @Nullable AppView navigationLevel, @Nullable NetflixTraceStatus status, @Nullable JSONObject data) {
    this.appState = appState;
    this.histograms = histograms;
    this.statusMsg = statusMsg;
    this.stats = stats;
    this.cached = cached;
    this.samples = samples;
    this.navigationLevel = navigationLevel;
    this.status = status;
    this.data = data;
  }

  @NonNull
  @Override
  public JSONObject toJSONObject() throws JSONException {
    // Starting from the parent's object keeps whatever Data writes, with this class's fields added
    // alongside.
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addObjectToJson(json, appStateKey, appState);
    ExtCLUtils.addJsonToJson(json, histogramsKey, histograms);
    ExtCLUtils.addStringToJson(json, statusMsgKey, statusMsg);
    ExtCLUtils.addJsonToJson(json, statsKey, stats);
    ExtCLUtils.addObjectToJson(json, cachedKey, cached);
    ExtCLUtils.addJsonToJson(json, samplesKey, samples);
    ExtCLUtils.addObjectToJson(json, navigationLevelKey, navigationLevel);
    ExtCLUtils.addObjectToJson(json, statusKey, status);
    // data and additional properties are sent as one serialized JSON string
    JSONObject additionalJson = new JSONObject();
    // A null data is left out of the nested object rather than written as a JSON null; with no
    // data and an empty map the stored text is "{}".
    if (this.data != null) {
      additionalJson.put(dataKey, this.data);
    }
    for (Map.Entry<String, Object> obj : additionalProperties.entrySet()) {
      ExtCLUtils.addObjectToJson(additionalJson, obj.getKey(), obj.getValue());
    }
    // The nested object is stored as its string form, so the key holds text rather than a nested
    // JSON object.
    String additionalPropsJson = additionalJson.toString();
    json.put(additionalPropertiesKey, additionalPropsJson);
    return json;
  }
}
