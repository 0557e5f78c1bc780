package app.compat;

/** @deprecated */
@Deprecated
public class LegacyBaseFragment extends androidx.fragment.app.Fragment {}
