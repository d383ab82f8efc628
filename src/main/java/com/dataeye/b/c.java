package com.dataeye.b;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads fields of the tagged binary report format that {@link e} writes. To read a tag it skips the fields with
 * smaller tags; a bigger tag, the struct's end or the buffer's end means the field is absent.
 */
public class c {
	private static final int ABSENT = -1;

	private final ByteBuffer in;
	private int tag; // of the last head read

	public c(byte[] bytes) {
		in = ByteBuffer.wrap(bytes);
	}

	/**
	 * The high four bits hold the tag and the low four the type. A 15 in the high bits puts the
	 * tag in the next byte: 0xF6 0x15 is tag 21, STRING1.
	 */
	private int readHead() {
		int head = in.get() & 0xFF;
		tag = head >> 4;
		if (tag == 15) {
			tag = in.get() & 0xFF;
		}
		return head & 0x0F;
	}

	/** Moves past the head of the field with the wanted tag and gives its type, or ABSENT. */
	private int seek(int wanted, boolean required) {
		while (in.hasRemaining()) {
			int start = in.position();
			int type = readHead();
			if (type == e.STRUCT_END || tag > wanted) {
				// This leaves the head unread for a later seek or skipToStructEnd. Tags must
				// therefore be read in ascending order, because a passed field is not found again.
				in.position(start);
				break;
			}
			if (tag == wanted) {
				return type;
			}
			skip(type);
		}
		if (required) {
			throw new IllegalStateException("required field " + wanted + " is missing");
		}
		return ABSENT;
	}

	private void skip(int type) {
		switch (type) {
		case e.ZERO:
			break;
		case e.STRING1:
		case e.STRING4:
			int length = length(type);
			in.position(in.position() + length);
			break;
		case e.LIST:
			// The count comes first, as a field of tag 0, and each element has its own head.
			for (int n = a(0, 0, true); n > 0; n--) {
				skip(readHead());
			}
			break;
		case e.STRUCT_BEGIN:
			skipToStructEnd();
			break;
		default:
			if (type > e.INT8) {
				throw new IllegalStateException("type " + type + " can't be read");
			}
			// INT1 to INT8 take 1, 2, 4 or 8 bytes.
			in.position(in.position() + (1 << type));
		}
	}

	private void skipToStructEnd() {
		// This consumes the STRUCT_END head too.
		for (int type = readHead(); type != e.STRUCT_END; type = readHead()) {
			skip(type);
		}
	}

	private int length(int type) {
		return type == e.STRING1 ? in.get() & 0xFF : in.getInt();
	}

	private long number(long defaultValue, int tag, boolean required) {
		int type = seek(tag, required);
		switch (type) {
		case ABSENT:
			return defaultValue;
		case e.ZERO:
			return 0;
		case e.INT1:
			return in.get();
		case e.INT2:
			return in.getShort();
		case e.INT4:
			return in.getInt();
		case e.INT8:
			return in.getLong();
		default:
			throw new IllegalStateException("field " + tag + " is no number but of type " + type);
		}
	}

	public byte a(byte defaultValue, int tag, boolean required) {
		return (byte) number(defaultValue, tag, required);
	}

	public int a(int defaultValue, int tag, boolean required) {
		return (int) number(defaultValue, tag, required);
	}

	public long a(long defaultValue, int tag, boolean required) {
		return number(defaultValue, tag, required);
	}

	public String a(int tag, boolean required) {
		int type = seek(tag, required);
		if (type == ABSENT) {
			return null;
		}
		if (type != e.STRING1 && type != e.STRING4) {
			throw new IllegalStateException("field " + tag + " is no string but of type " + type);
		}
		byte[] bytes = new byte[length(type)];
		in.get(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}

	/**
	 * Reads a struct of the template's class, or for a template list (holding one element of the element type) an
	 * ArrayList of such elements.
	 */
	public Object a(Object template, int tag, boolean required) {
		int type = seek(tag, required);
		if (type == ABSENT) {
			return null;
		}
		if (type == e.STRUCT_BEGIN && template instanceof f) {
			f value;
			try {
				// The template's class needs a no-argument constructor accessible from here. The
				// template itself is not filled.
				value = (f) template.getClass().getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException ex) {
				throw new IllegalArgumentException(ex);
			}
			value.a(this);
			// This skips the fields the struct didn't read and its end, since seek stops before
			// them.
			skipToStructEnd();
			return value;
		}
		if (type == e.LIST && template instanceof List) {
			Object element = ((List<?>) template).get(0);
			ArrayList<Object> list = new ArrayList<Object>();
			for (int n = a(0, 0, true); n > 0; n--) {
				list.add(a(element, 0, true));
			}
			return list;
		}
		throw new IllegalStateException("field " + tag + " of type " + type + " doesn't fit " + template.getClass());
	}
}
