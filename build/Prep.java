/*
 * main runs the steps strictly in order, and any failing aapt2 call ends the run because run
 * throws on a non-zero exit. The static base and target roots are set from the first two arguments
 * before any helper runs, and the helpers resolve their paths against them. Package names collect
 * in one sorted set from two sources, the manifests of unpacked AARs and build/r-packages.txt, and
 * writeR emits an R for each. writeR can only run after the link, since it rewrites the R that the
 * link generates.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec-maven-plugin) before compiling:
 * 1. copies src/main/java and stubs/java into target/src-main, and src/test/java into target/src-test, leaving out the
 *    globs in build/excludes.txt (a test of a class kept out stays out with it);
 * 2. unpacks each AAR's classes into target/classes and compiles its res/ with aapt2;
 * 3. links the app's resources with them (numbers of src/main/java/com/lannoro/pi/R.java kept as stable ids)
 *    into target/app.ap_, writes one R class for com.lannoro.pi and a subclassing R for every other package;
 * 4. writes Robolectric's com/android/tools/test_config.properties.
 */
public class Prep {
    /**
     * Both paths are absolute and are set at the start of main; copySources reads them, so nothing
     * may call it before they are set.
     */
    static Path base, target;
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String APP_PACKAGE = "com.lannoro.pi";

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = Paths.get(args[1]).toAbsolutePath();
        Path src = target.resolve("src-main");
        Path classes = target.resolve("classes");
        Files.createDirectories(classes);
        // A third argument, when given, replaces build/excludes.txt as the list of globs.
        copySources(src, Paths.get(args.length > 2 ? args[2] : base.resolve("build/excludes.txt").toString()));
        Set<String> packages = new TreeSet<>();
        List<Path> resZips = new ArrayList<>();
        // AAR paths are joined by the platform path separator (':' on Unix-like systems); a
        // missing or blank file means no AARs, because splitting an empty string would otherwise
        // yield one empty path.
        String aars = Files.exists(target.resolve("aars.txt")) ? Files.readString(target.resolve("aars.txt")).trim() : "";
        for (String aar : aars.isEmpty() ? new String[0] : aars.split(File.pathSeparator)) {
            // Each AAR gets its own work directory named after the file, so foo-1.2.aar unpacks to
            // target/aar/foo-1.2.
            Path out = target.resolve("aar").resolve(Paths.get(aar).getFileName().toString().replace(".aar", ""));
            Path zip = unpackAar(Paths.get(aar), out, classes, packages);
            if (zip != null) resZips.add(zip);
        }
        // Blank lines and lines starting with '#' are skipped, and the set drops names an AAR
        // manifest already gave.
        for (String line : Files.readAllLines(base.resolve("build/r-packages.txt"))) {
            if (!line.isBlank() && !line.startsWith("#")) packages.add(line.trim());
        }
        Path appZip = target.resolve("app-res.zip");
        // The archive is removed before compiling so the link reads only what this run's compile
        // writes.
        Files.deleteIfExists(appZip);
        run("aapt2", "compile", "--dir", base.resolve("src/main/res").toString(), "-o", appZip.toString());
        Path stable = target.resolve("stable-ids.txt");
        writeStableIds(base.resolve("src/main/java/com/lannoro/pi/R.java"), stable);
        Path gen = target.resolve("gen-r");
        // The directory is cleared so writeR never reads an R left behind by an earlier link.
        deleteTree(gen);
        // --auto-add-overlay lets an overlaid archive add resources that no earlier archive
        // defines; the framework APK is only referenced through -I.
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-o", target.resolve("app.ap_").toString(),
                "-I", FRAMEWORK, "--manifest", base.resolve("src/main/AndroidManifest.xml").toString(),
                "--auto-add-overlay", "--no-version-vectors", "--java", gen.toString(),
                "--stable-ids", stable.toString(), "--min-sdk-version", "21", "--target-sdk-version", "34"));
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            link.add("-A");
            link.add(base.resolve("src/main/assets").toString());
        }
        // Order matters: for resources linked with -R, the last archive that defines a resource
        // wins, so library archives come first and the app's archive, added last, overrides them.
        for (Path z : resZips) { link.add("-R"); link.add(z.toString()); }
        link.add("-R");
        link.add(appZip.toString());
        run(link.toArray(new String[0]));
        // This must follow the link, because writeR reads the R that --java has just written into
        // gen.
        writeR(gen, src, packages);
        // The file is written under classes so it lands on the test classpath.
        Path cfg = classes.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_resource_apk=" + target.resolve("app.ap_") + "\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /** Copies the source trees, leaving out every file that a glob of build/excludes.txt matches. */
    static void copySources(Path src, Path excludeFile) throws IOException {
        List<PathMatcher> excludes = new ArrayList<>();
        for (String line : Files.readAllLines(excludeFile)) {
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#")) excludes.add(FileSystems.getDefault().getPathMatcher("glob:" + line));
        }
        // Both destination trees are emptied first so a deleted or newly excluded file does not
        // linger from an earlier run.
        deleteTree(src);
        deleteTree(target.resolve("src-test"));
        // Both roots land in one tree; stubs are copied after src/main, so a stub with the same
        // relative path replaces the real file.
        copyTree(List.of(base.resolve("src/main/java"), base.resolve("stubs/java")), src, excludes);
        copyTree(List.of(base.resolve("src/test/java")), target.resolve("src-test"), excludes);
    }

    static void copyTree(List<Path> roots, Path src, List<PathMatcher> excludes) throws IOException {
        for (Path root : roots) {
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> files = Files.walk(root)) {
                // A plain loop over the stream, rather than forEach, lets the checked IOException
                // of Files.copy propagate.
                for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                    Path rel = root.relativize(f);
                    // Globs see the path relative to its root, such as com/x/Foo.java, never the
                    // absolute path.
                    if (excludes.stream().anyMatch(m -> m.matches(rel))) continue;
                    Path to = src.resolve(rel);
                    Files.createDirectories(to.getParent());
                    Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Unpacks classes.jar (and libs/*.jar) into classes, res/ into out/res; returns the compiled resources, or null. */
    static Path unpackAar(Path aar, Path out, Path classes, Set<String> packages) throws Exception {
        // The done marker makes later builds skip unpacking and compiling; it is written last, so
        // a run that fails midway leaves none and the next run starts the directory over.
        Path done = out.resolve("done");
        Path zip = out.resolve("res.zip");
        if (!Files.exists(done)) {
            deleteTree(out);
            Files.createDirectories(out);
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // Every jar's classes go into the one shared classes directory, and a later
                    // jar's entry overwrites an earlier entry of the same name.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = z.getInputStream(e)) { unzipClasses(in, classes); }
                    } else if (n.startsWith("res/")) {
                        String dir = n.split("/")[1];
                        Matcher m = Pattern.compile("-v(\\d+)$").matcher(dir);
                        if (m.find() && Integer.parseInt(m.group(1)) > 29) continue;
                        Path to = out.resolve(n);
                        Files.createDirectories(to.getParent());
                        try (InputStream in = z.getInputStream(e)) { Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING); }
                    } else if (n.equals("AndroidManifest.xml")) {
                        try (InputStream in = z.getInputStream(e)) { Files.copy(in, out.resolve("AndroidManifest.xml")); }
                    }
                }
            }
            // An AAR with no res/ file gets no res.zip, so this method returns null.
            if (Files.isDirectory(out.resolve("res"))) {
                run("aapt2", "compile", "--dir", out.resolve("res").toString(), "-o", zip.toString());
            }
            Files.writeString(done, "");
        }
        // The manifest is read on every run, cached or not, so the package set is complete even
        // when unpacking is skipped.
        Path manifest = out.resolve("AndroidManifest.xml");
        if (Files.exists(manifest)) {
            // Only the first package attribute counts; a manifest without one adds nothing.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
            if (m.find()) packages.add(m.group(1));
        }
        return Files.exists(zip) ? zip : null;
    }

    static void unzipClasses(InputStream jar, Path classes) throws IOException {
        ZipInputStream z = new ZipInputStream(jar);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            // Directories and META-INF entries are skipped, except .kotlin_module files, which are
            // kept.
            if (e.isDirectory() || (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module"))) continue;
            Path to = classes.resolve(n);
            Files.createDirectories(to.getParent());
            byte[] data = z.readAllBytes();
            // ISO-8859-1 maps each byte to exactly one char, so this finds the ASCII name in raw
            // bytes; class files without it are written unchanged.
            if (n.endsWith(".class") && new String(data, java.nio.charset.StandardCharsets.ISO_8859_1).contains("android/support/")) {
                data = jetify(data);
            }
            Files.write(to, data);
        }
    }

    /** Support-library names that libraries built for Jetifier still use, and their AndroidX classes. */
    static final String[][] JETIFY = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    /** Rewrites the class file's UTF-8 constants from support-library names to AndroidX ones (what Jetifier does). */
    static byte[] jetify(byte[] in) throws IOException {
        // Only the constant pool is parsed: the magic number and the two version shorts are copied
        // first, then each constant by its tag, then the rest as raw bytes.
        DataInputStream r = new DataInputStream(new ByteArrayInputStream(in));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream w = new DataOutputStream(bytes);
        w.writeInt(r.readInt());
        w.writeShort(r.readUnsignedShort());
        w.writeShort(r.readUnsignedShort());
        int count = r.readUnsignedShort();
        w.writeShort(count);
        // Pool indices start at 1, so a count of N means N-1 slots.
        for (int i = 1; i < count; i++) {
            int tag = r.readUnsignedByte();
            w.writeByte(tag);
            switch (tag) {
                case 1: {
                    String text = r.readUTF();
                    // Replacements run in table order, so a longer name must come before its
                    // prefix: ViewPager maps to the viewpager package only because its entry is
                    // tried before the general v4/view/ entry. A constant that grows past 65535
                    // encoded bytes makes writeUTF throw.
                    for (String[] m : JETIFY) text = text.replace(m[0], m[1]);
                    w.writeUTF(text);
                    break;
                }
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: w.writeInt(r.readInt()); break;
                // Long and double constants take two pool slots, so the index skips one.
                case 5: case 6: w.writeLong(r.readLong()); i++; break;
                case 7: case 8: case 16: case 19: case 20: w.writeShort(r.readUnsignedShort()); break;
                case 15: w.writeByte(r.readUnsignedByte()); w.writeShort(r.readUnsignedShort()); break;
                // An unknown tag stops the rewrite, because the length of its body cannot be
                // known.
                default: throw new IOException("constant tag " + tag);
            }
        }
        // Everything after the pool refers to names only through pool indices, so it is copied
        // unchanged.
        r.transferTo(w);
        return bytes.toByteArray();
    }

    /** The numbers that the first commit's R.java gives, in aapt2's --stable-ids form. */
    static void writeStableIds(Path r, Path out) throws IOException {
        StringBuilder sb = new StringBuilder();
        String type = null;
        Pattern cls = Pattern.compile("public static final class (\\w+)");
        Pattern field = Pattern.compile("public static final int (\\w+) = (\\d+);");
        for (String line : Files.readAllLines(r)) {
            Matcher c = cls.matcher(line);
            // A nested class line sets the resource type for the fields below it; ViewIds is read
            // as id, so its entries keep their id numbers.
            if (c.find()) { type = c.group(1).equals("ViewIds") ? "id" : c.group(1); continue; }
            Matcher f = field.matcher(line);
            // Only decimal literals match. styleable is skipped because its fields are indices
            // into attribute arrays, not resource ids. Example: under class string, app_name =
            // 2131689500 becomes app package:string/app_name = 0x7f0f001c.
            if (f.find() && type != null && !type.equals("styleable")) {
                sb.append(APP_PACKAGE).append(':').append(type).append('/').append(f.group(1))
                  .append(" = 0x").append(Long.toHexString(Long.parseLong(f.group(2)))).append('\n');
            }
        }
        Files.writeString(out, sb.toString());
    }

    /** One full R for the app package (nested classes left open, R.ViewIds beside R.id); each other package's R extends it. */
    static void writeR(Path gen, Path src, Set<String> packages) throws IOException {
        Path appR = gen.resolve(APP_PACKAGE.replace('.', '/')).resolve("R.java");
        // Dropping final from the nested classes lets ViewIds and other packages' R classes extend
        // them; their fields stay static final.
        String text = Files.readString(appR).replace("public static final class ", "public static class ");
        List<String> types = new ArrayList<>();
        // Type names are collected before ViewIds is added, so other packages get no ViewIds.
        Matcher m = Pattern.compile("public static class (\\w+)").matcher(text);
        while (m.find()) types.add(m.group(1));
        // The last closing brace ends the outer R, so ViewIds becomes its last member.
        int end = text.lastIndexOf('}');
        text = text.substring(0, end) + "  public static final class ViewIds extends id {}\n}\n";
        Path to = src.resolve(APP_PACKAGE.replace('.', '/')).resolve("R.java");
        Files.createDirectories(to.getParent());
        Files.writeString(to, text);
        for (String p : packages) {
            if (p.equals(APP_PACKAGE)) continue;
            StringBuilder sb = new StringBuilder("package " + p + ";\n\npublic final class R {\n");
            // Each nested class only extends the app's, so lib.R.string.x reaches the same
            // inherited static field, and the same value, as the app's R.string.x.
            for (String t : types) sb.append("  public static final class ").append(t).append(" extends ").append(APP_PACKAGE).append(".R.").append(t).append(" {}\n");
            sb.append("}\n");
            Path f = src.resolve(p.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.toString());
        }
    }

    static void run(String... cmd) throws Exception {
        // inheritIO sends aapt2's output to the build log; a failure message shows the command cut
        // to its first 300 characters.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd).substring(0, Math.min(300, String.join(" ", cmd).length())));
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order lists a directory's contents before the directory itself, so each
            // directory is empty when it is deleted; a missing path is a no-op.
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
