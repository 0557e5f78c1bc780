package app.compat;

/** @deprecated */
@Deprecated
public class LegacyBaseActivity extends q2.a_2 {}
