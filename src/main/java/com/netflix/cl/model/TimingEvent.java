/*
 * Serializes a timing trace event by adding its seven fields onto the parent Data JSON. Each field
 * goes under a key taken from static fields that initKeys assigns when the class loads. The args
 * field holds a TimingEventArgs and is passed to the same helper as the other fields.
 */
package com.netflix.cl.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TimingEvent extends Data {

  /**
   * These keys are shared by all instances; calling initKeys again reassigns them for every later
   * serialization.
   */
  static String eventTypeKey, durationKey, phaseKey, categoryKey, timestampKey, argsKey, nameKey;

  static {
    initKeys(false);
  }

  /**
   * Assigns all JSON key strings from LoggingSource.
   * @param doubleCheck if true, the keys are assigned once more before this assignment
   */
  static public void initKeys(boolean doubleCheck) {
    // With doubleCheck true, the keys are resolved twice: once by the nested call with false and
    // once by the assignments below.
    if (doubleCheck) {
      initKeys(false);
    }
    eventTypeKey = LoggingSource.resolveKey("");
    durationKey = LoggingSource.resolveKey("");
    phaseKey = LoggingSource.resolveKey("");
    categoryKey = LoggingSource.resolveKey("");
    timestampKey = LoggingSource.resolveKey("");
    argsKey = LoggingSource.resolveKey("");
    nameKey = LoggingSource.resolveKey("");
  }

  // Data Fields
  private TimingEventArgs args;
  private Long dur;
  private NetflixTraceCategory cat;
  private Object name;

  private TraceEventFormatTypeX ph;
  private NetflixTraceEventTypeTiming eventType;

  private Long ts;

  /**
   * Only args and cat are marked Nullable and the rest NonNull, but the constructor stores every
   * argument without checking it.
   */
  public TimingEvent(@Nullable TimingEventArgs args, @NonNull Long dur, @Nullable NetflixTraceCategory cat, @NonNull Object name, @NonNull TraceEventFormatTypeX ph, @NonNull NetflixTraceEventTypeTiming eventType, @NonNull Long ts) {
    this.args = args;
    this.dur = dur;
    this.cat = cat;
    this.name = name;
    this.ph = ph;
    this.eventType = eventType;
    this.ts = ts;
  }

  @NonNull
  @Override
  public JSONObject toJSONObject() throws JSONException {
    // Fields are added on top of the parent's output, so Data's own entries stay in the result.
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addObjectToJson(json, argsKey, args);
    ExtCLUtils.addObjectToJson(json, durationKey, dur);
    ExtCLUtils.addObjectToJson(json, categoryKey, cat);
    ExtCLUtils.addObjectToJson(json, nameKey, name);
    ExtCLUtils.addObjectToJson(json, phaseKey, ph);
    ExtCLUtils.addObjectToJson(json, eventTypeKey, eventType);
    ExtCLUtils.addObjectToJson(json, timestampKey, ts);
    return json;
  }
}
