package com.dataeye.b;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

/**
 * Writes fields of the tagged binary report format: each field is a head (its tag and type), then its value.
 * Numbers are big-endian in the smallest type that holds them; fields are to be written in tag order.
 */
public class e {
	// the types of a head; INT1 to INT8 are 1 << type bytes long
	static final int INT1 = 0;
	static final int INT2 = 1;
	static final int INT4 = 2;
	static final int INT8 = 3;
	static final int STRING1 = 6;
	static final int STRING4 = 7;
	static final int LIST = 9;
	static final int STRUCT_BEGIN = 10;
	static final int STRUCT_END = 11;
	static final int ZERO = 12;

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	public byte[] toByteArray() {
		return out.toByteArray();
	}

	private void head(int type, int tag) {
		// Tags 0 to 14 share the byte with the type. From 15 on, a second byte holds the tag,
		// which the reader takes as 0 to 255.
		if (tag < 15) {
			out.write(tag << 4 | type);
		} else {
			out.write(0xF0 | type);
			out.write(tag);
		}
	}

	private void bigEndian(long value, int size) {
		for (int shift = (size - 1) * 8; shift >= 0; shift -= 8) {
			out.write((int) (value >> shift));
		}
	}

	public void b(byte value, int tag) {
		a((long) value, tag);
	}

	public void a(int value, int tag) {
		a((long) value, tag);
	}

	public void a(long value, int tag) {
		if (value == 0) {
			head(ZERO, tag);
			return;
		}
		// For example, -120 takes INT1, 1080 INT2, 70000 INT4 and 1L << 40 INT8.
		int type = value == (byte) value ? INT1 : value == (short) value ? INT2 : value == (int) value ? INT4 : INT8;
		head(type, tag);
		bigEndian(value, 1 << type);
	}

	public void a(String value, int tag) {
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		// The length counts UTF-8 bytes, so a 300-char ASCII string takes STRING4.
		if (bytes.length <= 255) {
			head(STRING1, tag);
			bigEndian(bytes.length, 1);
		} else {
			head(STRING4, tag);
			bigEndian(bytes.length, 4);
		}
		out.write(bytes, 0, bytes.length);
	}

	public void a(f value, int tag) {
		head(STRUCT_BEGIN, tag);
		value.a(this);
		head(STRUCT_END, 0);
	}

	public void a(Collection<?> list, int tag) {
		head(LIST, tag);
		// An empty list writes count 0 as a ZERO head, with no elements after it.
		a(list.size(), 0);
		for (Object element : list) {
			// Only structs may be elements.
			a((f) element, 0);
		}
	}
}
