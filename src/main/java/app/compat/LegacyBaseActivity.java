package app.compat;

/** @deprecated */
@Deprecated
public class LegacyBaseActivity extends androidx.appcompat.app.AppCompatActivity {}
