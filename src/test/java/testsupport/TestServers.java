package testsupport;

import java.io.OutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Backend;

/**
 * The one back-end replacement (stubs/server/backend) of a test run: started once per JVM on the loopback port that
 * pom.xml's surefire settings give the app (lannoro.server, lannoro.mq = port + 1), so every class that reads the
 * addresses once, in whatever order the tests run, reaches the same server. Also notes the verification codes the
 * back-end prints instead of sending them, and links the app to the head-unit stand-in for the tests that need a car.
 */
public final class TestServers {

    private static final Pattern CODE = Pattern.compile("\\[backend\\] (?:SMS|e-mail) code for (\\S+) \\(type \\d+\\): (\\d{6})");
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static Backend backend;
    private static boolean noted;

    private TestServers() {
    }

    /**
     * The running back-end, started on the first call. A test in another Robolectric sandbox (native graphics loads
     * the classes again) finds the port taken by the back-end an earlier sandbox started (tests run in alphabetical
     * order, and the earlier classes start it): it uses that one, notes its codes too, and gets null.
     */
    public static synchronized Backend backend() throws Exception {
        if (!noted) {
            System.setOut(new PrintStream(new LineTee(System.out), true));
            noted = true;
            try {
                backend = Backend.start(URI.create(System.getProperty("lannoro.server")).getPort());
            } catch (java.net.BindException inUse) {
                // started by an earlier sandbox of this run: the app reaches it on the same port
            }
        }
        return backend;
    }

    /**
     * Starts the head-unit stand-in and links the app to it as a user does: a new user signs in, binds the
     * unit's car and opens the car tab, whose scan and link service connect (com.lannoro.pi.ui.car.CarTestEnv).
     */
    public static headunit.HeadUnit connectedHeadUnit() throws Exception {
        System.setProperty(app.util.IpUtils.LAN_ADDRESS_PROPERTY, "127.0.0.1");
        headunit.HeadUnit headUnit = headunit.HeadUnit.start();
        com.lannoro.pi.ui.car.CarTestEnv.INSTANCE.linkCar(headUnit).getFirst().finish();
        return headUnit;
    }

    /** The last code the back-end sent to this phone number or e-mail address, or null. */
    public static String lastCode(String account) {
        return CODES.remove(account);
    }

    /** Copies the output and notes every verification code the back-end prints. */
    private static final class LineTee extends OutputStream {
        private final PrintStream out;
        private final StringBuilder line = new StringBuilder();

        LineTee(PrintStream out) {
            this.out = out;
        }

        @Override
        public synchronized void write(int b) {
            out.write(b);
            if (b == '\n') {
                Matcher m = CODE.matcher(line);
                if (m.find()) CODES.put(m.group(1), m.group(2));
                line.setLength(0);
            } else {
                line.append((char) b);
            }
        }

        @Override
        public void flush() {
            out.flush();
        }
    }
}
