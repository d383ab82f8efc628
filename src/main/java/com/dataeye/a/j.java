package com.dataeye.a;

/** A struct of the report that ReportRequest only creates: it carries no fields. */
public final class j extends com.dataeye.b.f {
}
