/* Stand-in for a library holder of one object; only what ActionRunnable's merged role uses. */
package holders;

public class TargetHolder {
    public Object target;
}
