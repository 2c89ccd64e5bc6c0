// Android build steps that Maven has no plugin for, run as a JDK single-file program by exec-maven-plugin
// in generate-sources (see pom.xml). Arguments: the arouter-compiler jar, the jetifier-core jar, the compile class path.
// It unpacks the AARs that maven-dependency-plugin copied to target/aar (classes to target/classes, res for aapt),
// rewrites android.support names to androidx in libraries built against the support library (jetifier-core's map),
// runs Debian's aapt to make target/resources.ap_ and R (the app's, plus each library's from its R.txt),
// patches arouter-compiler for androidx Fragments, and writes Robolectric's test_config.properties.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.Function;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Holds the state that main and the helpers share. JETIFY is filled at the start of main, before
 * any call to jetify reads it.
 */
public class Build {
    /**
     * The app's package. It names the directory of the app's own R.java, lets step 5 skip any
     * library whose manifest declares the same package, and becomes Robolectric's custom package.
     */
    static final String PKG = "vip.bless.ijob";
    /**
     * Made absolute once, so the paths given to aapt and written into the Robolectric properties
     * are full paths.
     */
    static final Path T = Paths.get("target").toAbsolutePath();
    /**
     * Maps slash-separated support names, either whole classes or package prefixes, to their
     * androidx names.
     */
    static final Map<String, String> JETIFY = new HashMap<>();
    /**
     * Matches "android" followed by "support" or "arch" and then one or more segments, all joined
     * by one separator. The \1 back-reference makes every separator match the first one, so
     * "android/support/v4/app/Fragment" and "android.support.v4.app.Fragment" each match whole.
     */
    static final Pattern SUPPORT_NAME = Pattern.compile("android([/.])(support|arch)\\1[\\w$]+(\\1[\\w$]+)*");

    public static void main(String[] args) throws Exception {
        // args[1] is the jetifier-core jar. Its default.generated.config holds the rename map.
        String types = new String(readEntry(Paths.get(args[1]), "default.generated.config"), "UTF-8");
        // Keeps only the text from "types": { up to the first closing brace after it, so the pair
        // regex sees only the type map. If that key is absent, indexOf gives -1 and substring
        // throws.
        types = types.substring(types.indexOf("\"types\": {"), types.indexOf("}", types.indexOf("\"types\": {")));
        // Each "from": "to" pair goes into JETIFY; a later duplicate key overwrites the earlier
        // one.
        for (Matcher m = Pattern.compile("\"([^\"]+)\": \"([^\"]+)\"").matcher(types); m.find(); ) JETIFY.put(m.group(1), m.group(2));

        // 1. AARs: classes.jar and libs/*.jar into target/aar-classes (then target/classes), res and R.txt kept per library.
        Path classes = T.resolve("aar-classes"), unpacked = T.resolve("aar-unpacked");
        List<Path> aars;
        // Sorting fixes the unpack order. Because unzip overwrites, a class present in two AARs
        // ends up as the copy from the later file name.
        try (Stream<Path> s = Files.list(T.resolve("aar"))) { aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        List<Path> libDirs = new ArrayList<>();
        for (Path aar : aars) {
            // Each AAR gets its own directory, named after the file minus ".aar", for example
            // target/aar-unpacked/foo-1.0.
            Path dir = unpacked.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
            // The identity rename unpacks every entry, so res, R.txt and AndroidManifest.xml stay
            // available for steps 2 and 5.
            unzip(aar, dir, n -> n);
            libDirs.add(dir);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
            boolean jetify = needsJetifier(jars);
            for (Path jar : jars) {
                // Drops META-INF except META-INF/services, so service registrations still reach
                // target/classes.
                unzip(jar, classes, n -> n.startsWith("META-INF/") && !n.startsWith("META-INF/services/") ? null : n);
                // Overwrites the .class files just unpacked with rewritten copies; other entries
                // keep the plain unpacked bytes. The jar is read fully into memory first.
                if (jetify) try (ZipInputStream z = new ZipInputStream(new ByteArrayInputStream(Files.readAllBytes(jar)))) {
                    for (ZipEntry e; (e = z.getNextEntry()) != null; )
                        if (e.getName().endsWith(".class")) Files.write(classes.resolve(e.getName()), rewriteClass(z.readAllBytes(), Build::jetify));
                }
            }
            // fixRes runs for every library that has res, not only jetified ones, because the aapt
            // fixes are needed either way.
            if (Files.isDirectory(dir.resolve("res"))) fixRes(dir.resolve("res"), jetify);
            if (jetify) System.out.println("[build] jetified " + dir.getFileName());
        }
        // Copied only after all AARs are processed, so target/classes receives the final, possibly
        // jetified, bytes.
        copyTree(classes, T.resolve("classes"));

        // 2. Every id any layout names, declared once (some libraries use @id/x before their @+id/x).
        Set<String> ids = new TreeSet<>();
        // The app's res comes first, followed by each library's res in sorted AAR order. The
        // generated ids directory is appended last.
        List<Path> resDirs = new ArrayList<>(List.of(Paths.get("src/main/res").toAbsolutePath()));
        for (Path d : libDirs) if (Files.isDirectory(d.resolve("res"))) resDirs.add(d.resolve("res"));
        // Matches both @id/x and @+id/x. The TreeSet keeps one sorted entry per name, so
        // "@+id/title" and "@id/title" both yield "title".
        for (Path res : resDirs) for (Path f : xmlFiles(res))
            for (Matcher m = Pattern.compile("@\\+?id/([\\w.]+)").matcher(Files.readString(f)); m.find(); ) ids.add(m.group(1));
        // Gets its own res directory, so it can be passed to aapt as one more -S.
        Path idsRes = T.resolve("aar-unpacked/ids/res");
        Files.createDirectories(idsRes.resolve("values"));
        Files.writeString(idsRes.resolve("values/ids.xml"), "<resources>\n"
                + ids.stream().map(i -> "  <item type=\"id\" name=\"" + i + "\"/>\n").collect(Collectors.joining()) + "</resources>\n");
        resDirs.add(idsRes);

        // 3. Assets: the app's, and those inside jar libraries (AMap's map2d).
        List<Path> assetDirs = new ArrayList<>();
        // The app's assets directory is optional and is added only when it exists.
        if (Files.isDirectory(Paths.get("src/main/assets"))) assetDirs.add(Paths.get("src/main/assets").toAbsolutePath());
        // args[2] is the compile class path. Only entries ending in .jar are searched for assets.
        for (String entry : args[2].split(File.pathSeparator)) {
            if (!entry.endsWith(".jar")) continue;
            Path out = unpacked.resolve("assets-" + Paths.get(entry).getFileName());
            // Keeps entries under assets/ and strips that 7-character prefix, so
            // "assets/map2d/a.dat" becomes "map2d/a.dat". The bare "assets/" entry becomes empty
            // and is skipped, as are entries outside assets/, which map to null.
            unzip(Paths.get(entry), out, n -> n.startsWith("assets/") ? n.substring(7) : null);
            // The directory exists only if the jar had at least one asset file, so jars without
            // assets add no -A.
            if (Files.isDirectory(out)) assetDirs.add(out);
        }

        // 4. aapt: resource apk for Robolectric, R.java and R.txt.
        Path gen = T.resolve("aapt");
        // Cleared first so that R.java or R.txt from an earlier run cannot survive into this one.
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m writes R.java under package directories in -J. --output-text-symbols puts R.txt in
        // the same directory, which step 5 reads. -F writes the resource apk.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", "src/main/AndroidManifest.xml", "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", gen.toString(), "-F", T.resolve("resources.ap_").toString(), "--output-text-symbols", gen.toString()));
        // One -S flag per directory, in the order of resDirs.
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        for (Path a : assetDirs) { cmd.add("-A"); cmd.add(a.toString()); }
        // inheritIO sends aapt's messages to the build output, which the exception message points
        // to.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops the build before any R class is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed (see above)");

        // 5. R classes: the app's from aapt; each library's from its R.txt with the app's values.
        Path rSrc = T.resolve("generated-sources/r");
        // Copies the app's R.java without changing it. writeIfChanged leaves the file and its
        // modification time alone when the bytes are the same.
        writeIfChanged(rSrc.resolve(PKG.replace('.', '/') + "/R.java"), Files.readAllBytes(gen.resolve(PKG.replace('.', '/') + "/R.java")));
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(gen.resolve("R.txt"))) {
            // The limit of 4 keeps values intact: "int id title 0x7f080123" splits into type,
            // kind, name and value. For a styleable array such as "int[] styleable Foo { 0x1, 0x2
            // }", the whole brace list stays in f[3].
            String[] f = line.split(" ", 4);
            // The key is kind plus name, for example "id title". The value is the Java type plus
            // the app's value, for example "int 0x7f080123".
            values.put(f[1] + " " + f[2], f[0] + " " + f[3]);
        }
        // Tree maps and sets give each generated R.java a stable order of packages, classes and
        // fields.
        Map<String, Map<String, TreeSet<String>>> libR = new TreeMap<>();
        for (Path d : libDirs) {
            if (!Files.exists(d.resolve("R.txt"))) continue;
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(d.resolve("AndroidManifest.xml")));
            // Skips libraries with no package attribute or with the app's own package, since aapt
            // already wrote that R.
            if (!m.find() || m.group(1).equals(PKG)) continue;
            for (String line : Files.readAllLines(d.resolve("R.txt"))) {
                String[] f = line.split(" ", 4);
                // A library entry is looked up under the same kind and name in the app's R.txt, so
                // it gets the app's value, not the library's.
                String v = values.get(f[1] + " " + f[2]);
                // Only complete lines that the app also declares become fields. replaceFirst turns
                // "int 0x7f080123" into "int title = 0x7f080123", and "int[] { 0x1 }" into "int[]
                // Foo = { 0x1 }".
                if (f.length == 4 && v != null) libR.computeIfAbsent(m.group(1), k -> new TreeMap<>())
                        .computeIfAbsent(f[1], k -> new TreeSet<>()).add(v.replaceFirst(" ", " " + f[2] + " = "));
            }
        }
        for (Map.Entry<String, Map<String, TreeSet<String>>> pkg : libR.entrySet()) {
            // Each library package gets one R class with a nested class per resource kind, for
            // example R.id holding "public static final int title = 0x7f080123;".
            StringBuilder sb = new StringBuilder("package " + pkg.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeSet<String>> type : pkg.getValue().entrySet()) {
                sb.append("    public static final class ").append(type.getKey()).append(" {\n");
                for (String field : type.getValue()) sb.append("        public static final ").append(field).append(";\n");
                sb.append("    }\n");
            }
            writeIfChanged(rSrc.resolve(pkg.getKey().replace('.', '/') + "/R.java"), sb.append("}\n").toString().getBytes("UTF-8"));
        }

        // 6. arouter-compiler 1.5.2 looks up android.support.v4.app.Fragment; point it at androidx's.
        Path processor = T.resolve("arouter/arouter-compiler.jar");
        Files.createDirectories(processor.getParent());
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(Paths.get(args[0])));
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(processor))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] b = in.readAllBytes();
                // A fresh entry carrying only the name, so size and CRC come from the bytes
                // written rather than from the source entry.
                out.putNextEntry(new ZipEntry(e.getName()));
                // Only the dotted spelling is replaced, as in a string constant. Slash-form
                // internal names in the class file are left untouched.
                out.write(e.getName().endsWith(".class") ? rewriteClass(b, s -> s.replace("android.support.v4.app.Fragment", "androidx.fragment.app.Fragment")) : b);
            }
        }

        // 7. Robolectric reads these three keys from the test class path.
        Properties config = new Properties();
        // All three values are absolute paths or names, so the file works from any working
        // directory.
        config.setProperty("android_merged_manifest", Paths.get("src/main/AndroidManifest.xml").toAbsolutePath().toString());
        config.setProperty("android_resource_apk", T.resolve("resources.ap_").toString());
        config.setProperty("android_custom_package", PKG);
        // Placed under test-classes at com/android/tools/, which puts it on the test class path at
        // that resource path.
        Path configFile = T.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(configFile.getParent());
        try (OutputStream o = Files.newOutputStream(configFile)) { config.store(o, "written by build/Build.java"); }
    }

    /** A library built against the support library, not shipping support or androidx classes itself and not naming androidx. */
    static boolean needsJetifier(List<Path> jars) throws IOException {
        // Becomes true once any entry mentions support or arch names. Any sign of androidx returns
        // false at once.
        boolean support = false;
        for (Path jar : jars) try (ZipInputStream z = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                // A library that ships support or androidx classes itself is never rewritten.
                if (e.getName().startsWith("android/support/") || e.getName().startsWith("androidx/")) return false;
                // ISO-8859-1 maps each byte to exactly one char, so contains can search raw class
                // bytes for the ASCII names.
                String s = new String(z.readAllBytes(), "ISO-8859-1");
                // Any entry in any of the jars naming androidx/ rules jetifying out, even after
                // earlier entries named support classes.
                if (s.contains("androidx/")) return false;
                support |= s.contains("android/support/") || s.contains("android/arch/");
            }
        }
        // False when no entry mentioned support names, which includes an empty list of jars.
        return support;
    }

    /**
     * Rewrites every support name in s, keeping the separator the name was written with. Names
     * absent from JETIFY are left as they were.
     */
    static String jetify(String s) {
        Matcher m = SUPPORT_NAME.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            // Normalises to '/' because JETIFY keys are slash-separated.
            String sep = m.group(1), name = m.group().replace(sep, "/"), rest = "";
            int dollar = name.indexOf('$');
            // An inner-class suffix is set aside, so "android/support/v4/app/Fragment$SavedState"
            // is looked up as ".../Fragment" with rest "$SavedState".
            if (dollar > 0) { rest = name.substring(dollar); name = name.substring(0, dollar); }
            // Trims the last segment until a key matches, so a package-level key still maps its
            // classes. For example, "android/support/v7/widget/Foo" first tries itself, then
            // ".../widget" with rest "/Foo". The loop stops at "android", which has no '/'.
            while (!JETIFY.containsKey(name) && name.lastIndexOf('/') > 0) {
                rest = name.substring(name.lastIndexOf('/')) + rest;
                name = name.substring(0, name.lastIndexOf('/'));
            }
            // The mapped prefix plus the trimmed rest is converted back to the original separator.
            // Without any key the matched text stays.
            String to = JETIFY.containsKey(name) ? (JETIFY.get(name) + rest).replace("/", sep) : m.group();
            // quoteReplacement is needed because '$' in inner-class names would otherwise be read
            // as a group reference.
            m.appendReplacement(sb, Matcher.quoteReplacement(to));
        }
        return m.appendTail(sb).toString();
    }

    /** Applies f to every UTF-8 constant of a class file (class names, descriptors, signatures, strings). */
    static byte[] rewriteClass(byte[] b, Function<String, String> f) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(b.length + 256);
        DataOutputStream out = new DataOutputStream(bytes);
        // Magic plus minor and major version, 8 bytes, are copied unchanged.
        out.write(in.readNBytes(8));
        // The constant pool count is one more than the number of slots, and slots start at index
        // 1, hence the loop bounds.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                // Tag 1 (Utf8). readUTF and writeUTF use the same 2-byte length and modified UTF-8
                // that class files use, so the rewritten string may change length freely.
                case 1: out.writeUTF(f.apply(in.readUTF())); break;
                // Class, String, MethodType, Module and Package each hold one 2-byte index.
                case 7: case 8: case 16: case 19: case 20: out.write(in.readNBytes(2)); break;
                // A MethodHandle is a kind byte followed by a 2-byte index.
                case 15: out.write(in.readNBytes(3)); break;
                // Long and Double take 8 bytes and also occupy the next slot, so i skips one.
                case 5: case 6: out.write(in.readNBytes(8)); i++; break;
                // Integer, Float, the three member refs, NameAndType, Dynamic and InvokeDynamic
                // are 4 bytes each.
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.write(in.readNBytes(4)); break;
                // An unknown tag leaves the length of what follows unknown, so the copy cannot
                // continue.
                default: throw new IOException("constant tag " + tag);
            }
        }
        // Everything after the pool refers to constants by index, so it stays valid when Utf8
        // entries change length and is copied byte for byte.
        out.write(in.readAllBytes());
        return bytes.toByteArray();
    }

    /** Library res that aapt 10 rejects: {@code <id name="x"/>} in values, a format on android: attrs in styleables
     *  (constraintlayout); support class names in layouts of jetified libraries. */
    static void fixRes(Path res, boolean jetify) throws IOException {
        for (Path f : xmlFiles(res)) {
            // First replace: <id name="x"/> becomes <item type="id" name="x"/>. Second replace:
            // drops format="..." only when it sits directly before an android: name in an attr
            // tag.
            String s = Files.readString(f), t = s.replaceAll("<id name=(\"[^\"]+\")\\s*/>", "<item type=\"id\" name=$1/>")
                    .replaceAll("<attr format=\"[^\"]*\" name=(\"android:[^\"]+\")", "<attr name=$1");
            if (jetify) t = jetify(t);
            // Only changed files are rewritten.
            if (!t.equals(s)) Files.writeString(f, t);
        }
    }

    static List<Path> xmlFiles(Path dir) throws IOException {
        // A missing directory yields an empty list. Otherwise all .xml files at any depth are
        // returned.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.walk(dir)) { return s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
    }

    static void unzip(Path zip, Path dir, Function<String, String> rename) throws IOException {
        try (ZipFile z = new ZipFile(zip.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String name = rename.apply(e.getName());
                // rename returning null or an empty name skips the entry. Directory entries are
                // skipped because parent directories are created per file below.
                if (name == null || name.isEmpty() || e.isDirectory()) continue;
                Path out = dir.resolve(name);
                Files.createDirectories(out.getParent());
                // REPLACE_EXISTING lets reruns, and later jars writing the same path, overwrite
                // earlier files.
                try (InputStream in = z.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
            }
        }
    }

    static byte[] readEntry(Path jar, String name) throws IOException {
        // Reads the whole entry into memory before the zip is closed.
        try (ZipFile z = new ZipFile(jar.toFile())) { return z.getInputStream(z.getEntry(name)).readAllBytes(); }
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                // Keeps each file's path relative to from. Going through toString lets the
                // relative path resolve against to.
                Path out = to.resolve(from.relativize(p).toString());
                Files.createDirectories(out.getParent());
                Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void writeIfChanged(Path file, byte[] content) throws IOException {
        // Matching bytes leave the file and its modification time untouched.
        if (Files.exists(file) && Arrays.equals(Files.readAllBytes(file), content)) return;
        Files.createDirectories(file.getParent());
        Files.write(file, content);
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        // Reverse order lists children before their parent directory, so every directory is
        // already empty when it is deleted.
        try (Stream<Path> s = Files.walk(dir)) { for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p); }
    }
}
