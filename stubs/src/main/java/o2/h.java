// Stand-in for XXPermissions' OnPermissionCallback: a = denied, b = granted.
package o2;

import java.util.List;

public interface h {
    default void a(List<String> permissions, boolean doNotAskAgain) {}

    void b(List<String> permissions, boolean allGranted);
}
