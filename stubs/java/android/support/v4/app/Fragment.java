package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment: ARouter's route processor looks this type up by
 * name (Jetifier would rewrite it on a device build). Nothing in the app extends it.
 */
public class Fragment {
}
