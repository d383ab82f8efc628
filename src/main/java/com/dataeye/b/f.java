package com.dataeye.b;

/**
 * A struct of the tagged binary report format: it reads its fields from a {@link c} and writes them to an {@link e}.
 * One that carries no fields reads and writes nothing.
 */
public abstract class f {
	/**
	 * Subclasses read in ascending tag order, since c can't seek back.
	 */
	public void a(c reader) {
	}

	public void a(e writer) {
	}
}
