package com.ixvera.onefunshopping.testing;

import java.net.SocketPermission;
import java.security.Permission;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * JVM-wide guard: refuses DNS resolution and connections to anything but loopback, and records
 * what SDKs tried to reach. Needs -Djava.security.manager=allow on Java 17+.
 */
public final class NoNetwork extends SecurityManager {
    public static final List<String> BLOCKED = new CopyOnWriteArrayList<>();

    public static synchronized void install() {
        if (!(System.getSecurityManager() instanceof NoNetwork)) System.setSecurityManager(new NoNetwork());
    }

    @Override
    public void checkPermission(Permission perm) {
        if (perm instanceof SocketPermission) {
            String host = perm.getName();
            int colon = host.lastIndexOf(':');
            String h = colon > 0 && !host.endsWith("]") ? host.substring(0, colon) : host;
            if (!(h.equals("localhost") || h.startsWith("127.") || h.equals("[::1]") || h.equals("0.0.0.0") || h.isEmpty())) {
                String entry = perm.getActions() + " " + host;
                if (!BLOCKED.contains(entry)) BLOCKED.add(entry);
                throw new SecurityException("network blocked in tests: " + entry);
            }
        }
    }

    /** Robolectric loads test classes in its own class loader: read the list through the installed instance. */
    public static String blockedSoFar() {
        return String.valueOf(System.getSecurityManager());
    }

    @Override
    public String toString() {
        return "NoNetwork" + BLOCKED;
    }

    @Override
    public void checkPermission(Permission perm, Object context) {
        checkPermission(perm);
    }
}
