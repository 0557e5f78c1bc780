package app.compat;

/** @deprecated */
@Deprecated
public class LegacyBaseFragment extends p2.b_2 {}
