package app.trans.core.base.helper;

/** Created by every module activity on start; it holds nothing. */
public class ActivityHelper {
}
