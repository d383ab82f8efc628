/*
 * Maps a report's fields to numeric tags and moves them across two com.dataeye.b.f overrides: one
 * fills every field from a com.dataeye.b.c reader, the other hands them to a com.dataeye.b.e
 * writer. Both methods pair each field with the same tag number, 0 to 15 and then 20 to 29, so a
 * field changed in one must be changed the same way in the other. Nested objects and lists use the
 * classes l, f, j, k, i, h, g and b, whose code is not shown here.
 */
package com.dataeye.a;

import java.util.ArrayList;

public final class ReportRequest extends com.dataeye.b.f implements Cloneable {
   /**
    * The initial values are what the writer emits when a field is never set; sdkVersion in
    * particular starts as a fixed string.
    */
   public byte type = 8;
   public String appId = "";
   public String appKey = "";
   public String deviceId = "";
   public String imei = "";
   public int screenWidth = 0;
   public int screenHeight = 0;
   public int dpi = 0;
   public String osVersion = "";
   public String model = "";
   public String manufacturer = "";
   public String networkType = "";
   public int sdkType = 0;
   public l deviceInfo = null;
   public ArrayList eventList = null;
   public ArrayList sessionList = null;
   public ArrayList pageList = null;
   public String userId = "";
   public ArrayList actionList = null;
   public String token = "";
   public ArrayList errorList = null;
   public String extra = "";
   public long timestamp = 0L;
   public String sdkVersion = "341201003";
   public f appInfo = null;
   public ArrayList logList = null;

   @Override
   public void a(com.dataeye.b.c reader) {
      // Tags 0 to 3 pass true to the reader and every later tag passes false; the primitive reads
      // also pass the field's current value in.
      this.type = reader.a(this.type, 0, true);
      this.appId = reader.a(1, true);
      this.appKey = reader.a(2, true);
      this.deviceId = reader.a(3, true);
      this.imei = reader.a(4, false);
      this.screenWidth = reader.a(this.screenWidth, 5, false);
      this.screenHeight = reader.a(this.screenHeight, 6, false);
      this.dpi = reader.a(this.dpi, 7, false);
      this.osVersion = reader.a(8, false);
      this.model = reader.a(9, false);
      this.manufacturer = reader.a(10, false);
      this.networkType = reader.a(11, false);
      this.sdkType = reader.a(this.sdkType, 12, false);
      // A fresh instance is passed in and the returned object is cast back, so whatever the reader
      // gives replaces the field, including null.
      this.deviceInfo = (l)reader.a(new l(), 13, false);

      // each list is read using a template list holding one element of the expected type
      ArrayList eventTemplate = new ArrayList();
      eventTemplate.add(new j());
      this.eventList = (ArrayList)reader.a(eventTemplate, 14, false);

      ArrayList sessionTemplate = new ArrayList();
      sessionTemplate.add(new k());
      this.sessionList = (ArrayList)reader.a(sessionTemplate, 15, false);

      ArrayList pageTemplate = new ArrayList();
      pageTemplate.add(new i());
      // Tags jump from 15 to 20 here, so numbers 16 to 19 are free in both methods.
      this.pageList = (ArrayList)reader.a(pageTemplate, 20, false);
      this.userId = reader.a(21, false);

      ArrayList actionTemplate = new ArrayList();
      actionTemplate.add(new h());
      this.actionList = (ArrayList)reader.a(actionTemplate, 22, false);
      this.token = reader.a(23, false);

      ArrayList errorTemplate = new ArrayList();
      errorTemplate.add(new g());
      this.errorList = (ArrayList)reader.a(errorTemplate, 24, false);
      this.extra = reader.a(25, false);
      this.timestamp = reader.a(this.timestamp, 26, false);
      this.sdkVersion = reader.a(27, false);
      this.appInfo = (f)reader.a(new f(), 28, false);

      ArrayList logTemplate = new ArrayList();
      logTemplate.add(new b());
      // The log list reads last, at tag 29, matching the last write below.
      this.logList = (ArrayList)reader.a(logTemplate, 29, false);
   }

   @Override
   public void a(com.dataeye.b.e writer) {
      // The type, appId, appKey and deviceId fields are written with no null check, unlike the
      // other reference fields.
      writer.b(this.type, 0);
      writer.a(this.appId, 1);
      writer.a(this.appKey, 2);
      writer.a(this.deviceId, 3);
      // Each nullable reference is written only when non-null, so its tag is left out of the
      // output; primitives such as the screen sizes and timestamp are always written.
      if(this.imei != null) {
         writer.a(this.imei, 4);
      }

      writer.a(this.screenWidth, 5);
      writer.a(this.screenHeight, 6);
      writer.a(this.dpi, 7);
      if(this.osVersion != null) {
         writer.a(this.osVersion, 8);
      }

      if(this.model != null) {
         writer.a(this.model, 9);
      }

      if(this.manufacturer != null) {
         writer.a(this.manufacturer, 10);
      }

      if(this.networkType != null) {
         writer.a(this.networkType, 11);
      }

      writer.a(this.sdkType, 12);
      if(this.deviceInfo != null) {
         writer.a(this.deviceInfo, 13);
      }

      if(this.eventList != null) {
         writer.a(this.eventList, 14);
      }

      if(this.sessionList != null) {
         writer.a(this.sessionList, 15);
      }

      if(this.pageList != null) {
         writer.a(this.pageList, 20);
      }

      if(this.userId != null) {
         writer.a(this.userId, 21);
      }

      if(this.actionList != null) {
         writer.a(this.actionList, 22);
      }

      if(this.token != null) {
         writer.a(this.token, 23);
      }

      if(this.errorList != null) {
         writer.a(this.errorList, 24);
      }

      if(this.extra != null) {
         writer.a(this.extra, 25);
      }

      writer.a(this.timestamp, 26);
      if(this.sdkVersion != null) {
         writer.a(this.sdkVersion, 27);
      }

      if(this.appInfo != null) {
         writer.a(this.appInfo, 28);
      }

      if(this.logList != null) {
         writer.a(this.logList, 29);
      }

   }
}
