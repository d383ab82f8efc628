/*
 * Checks ReportRequest against the tagged format by round trips: a request is written to an e, the
 * bytes are read into a fresh request through a c, and the fields are compared. The writer from
 * required() holds tags 0 to 3, which one test reads alone to check defaults and another extends
 * with tags it doesn't know.
 */
package com.dataeye.a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dataeye.b.c;
import com.dataeye.b.e;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class ReportRequestTest {

	private static byte[] write(ReportRequest request) {
		e writer = new e();
		request.a(writer);
		return writer.toByteArray();
	}

	private static ReportRequest read(byte[] bytes) {
		ReportRequest request = new ReportRequest();
		request.a(new c(bytes));
		return request;
	}

	/** A writer holding the required fields only. */
	private static e required() {
		e writer = new e();
		writer.b((byte) 8, 0);
		writer.a("app", 1);
		writer.a("key", 2);
		writer.a("device", 3);
		return writer;
	}

	@Test
	public void everyFieldReadsBackAsWritten() {
		ReportRequest sent = new ReportRequest();
		sent.type = 3;
		sent.appId = "应用";
		// 300 ASCII characters make 300 UTF-8 bytes, more than 255, so appKey gets a STRING4 head
		// with a 4-byte length; the two CJK characters of appId make 6 bytes and take STRING1.
		sent.appKey = new String(new char[300]).replace('\0', 'k');
		sent.deviceId = "device";
		sent.imei = "imei";
		// The numbers cover each width e picks: 3 and -120 fit a byte (INT1), 1080 needs a short
		// (INT2), 70000 an int (INT4) and 1L << 40 a long (INT8).
		sent.screenWidth = 1080;
		sent.screenHeight = 70000;
		sent.dpi = -120;
		sent.osVersion = "15";
		sent.model = "model";
		sent.manufacturer = "maker";
		sent.networkType = "WIFI";
		sent.sdkType = 1;
		sent.deviceInfo = new l();
		sent.eventList = new ArrayList(Arrays.asList(new j(), new j()));
		sent.sessionList = new ArrayList(Arrays.asList(new k(), new k()));
		sent.pageList = new ArrayList(Arrays.asList(new i(), new i()));
		sent.userId = "user";
		sent.actionList = new ArrayList(Arrays.asList(new h(), new h()));
		sent.token = "token";
		sent.errorList = new ArrayList(Arrays.asList(new g(), new g()));
		sent.extra = "extra";
		sent.timestamp = 1L << 40;
		sent.appInfo = new f();
		sent.logList = new ArrayList(Arrays.asList(new b(), new b()));

		byte[] bytes = write(sent);
		ReportRequest got = read(bytes);

		assertEquals(3, got.type);
		assertEquals("应用", got.appId);
		assertEquals(sent.appKey, got.appKey);
		assertEquals(1080, got.screenWidth);
		assertEquals(70000, got.screenHeight);
		assertEquals(-120, got.dpi);
		assertEquals(1L << 40, got.timestamp);
		assertEquals("extra", got.extra);
		assertEquals("341201003", got.sdkVersion);
		assertTrue(got.deviceInfo instanceof l);
		assertTrue(got.appInfo instanceof f);
		assertEquals(2, got.logList.size());
		assertTrue(got.logList.get(1) instanceof b);
		// Writing the read request again must give the same bytes, so nothing written is lost or
		// changed on the way through c.
		assertArrayEquals(bytes, write(got));
	}

	@Test(expected = IllegalStateException.class)
	public void missingRequiredFieldThrows() {
		read(new byte[0]);
	}

	@Test
	public void absentFieldsGetTheirDefaults() {
		// After tag 3 the buffer ends, so each later seek returns ABSENT: numbers take the default
		// ReportRequest passes, and strings, structs and lists come back null.
		ReportRequest got = read(required().toByteArray());
		assertEquals("device", got.deviceId);
		assertNull(got.imei);
		assertEquals(0, got.screenWidth);
		assertNull(got.deviceInfo);
		assertNull(got.eventList);
		assertNull(got.sdkVersion);
		assertEquals(0L, got.timestamp);
		assertNull(got.logList);
	}

	@Test
	public void unknownFieldsAreSkipped() {
		e writer = required();
		// Tags from 15 up take a two-byte head: 1L << 40 at tag 16 is written as 0xF3, 0x10 and
		// then eight bytes, and seek must skip them all to get past it.
		writer.a(1L << 40, 16);
		writer.a(new ArrayList(Arrays.asList(new j(), new j())), 17);
		writer.a(new l(), 18);
		writer.a("unknown", 19);
		writer.a("user", 21);

		ReportRequest got = read(writer.toByteArray());
		assertNull(got.pageList);
		assertEquals("user", got.userId);
	}
}
