/*
 * Prepares Android resources and classes so the app's code can run in JVM tests. It first creates
 * a TLS keystore if there is none, then stops early when a stamp file is newer than every input.
 * Otherwise it unpacks each AAR from target/aars, copies its classes and bundled jars into
 * target/classes, and patches its resource XML. It runs aapt over the app's and the libraries'
 * resources to build a resource package and R sources, then appends non-ASCII assets to that
 * package. Next it writes R classes for the remaining libraries from aapt's symbol table, compiles
 * all R sources with the in-process javac and writes Robolectric's config. The stamp is written
 * last, so a run that fails partway is redone in full next time.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * Build step run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin
 * copied, puts their classes into target/classes, compiles the app's and the AARs' resources
 * with Debian's aapt, compiles the R classes into target/classes and writes Robolectric's config.
 */
public class Prepare {
    /**
     * The app's own package: given to Robolectric as the custom package, and never given a library
     * R class.
     */
    static final String APP = "photocollage.photoeditor.imageeditor";
    /**
     * Colon-separated packages that aapt writes an R class for itself through --extra-packages, so
     * main skips these when generating library R classes.
     */
    static final String EXTRA = "com.rennelia.imagelibrary:com.pridelor.libbase";
    /**
     * Framework resources that aapt links against through -I.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // args[0] is the project base; args[1], when present, replaces the default base/target.
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path target = args.length > 1 ? Paths.get(args[1]).toAbsolutePath() : base.resolve("target");
        Path classes = target.resolve("classes");
        Path aarDir = target.resolve("aars");
        // Each AAR is unpacked into work/<aar name>; the folder is cleared on every full run.
        Path work = target.resolve("aar");
        Path stamp = target.resolve("prepare.stamp");
        // The config server's TLS key and certificate (stubs/server/ConfigServer.java); the tests
        // and the start trust it as their trust store.
        Path keystore = target.resolve("config-server.p12");
        // The keystore is made only when absent, with keytool from the running JDK, so later input
        // changes never regenerate it.
        if (!Files.exists(keystore)) {
            Files.createDirectories(target);
            Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-keystore", keystore.toString(), "-storepass", "config-server", "-alias", "config",
                    "-keyalg", "RSA", "-dname", "CN=www.api-host.example", "-ext", "SAN=dns:www.api-host.example",
                    "-validity", "3650").inheritIO().start();
            if (keytool.waitFor() != 0) throw new IllegalStateException("keytool failed");
        }
        // Freshness inputs are every regular file under the listed paths plus each entry directly
        // inside aarDir.
        List<Path> inputs = new ArrayList<>();
        for (String p : new String[]{"pom.xml", "build/Prepare.java", "src/main/AndroidManifest.xml", "src/main/res", "src/main/assets"}) {
            Path f = base.resolve(p);
            if (Files.exists(f)) try (Stream<Path> s = Files.walk(f)) { s.filter(Files::isRegularFile).forEach(inputs::add); }
        }
        try (Stream<Path> s = Files.list(aarDir)) { s.forEach(inputs::add); }
        // The run is skipped only if the stamp and the config file both exist and no input is
        // newer. Example: stamp at 1000 ms and a res file modified at 1200 ms sets fresh to false,
        // so everything is rebuilt.
        if (Files.exists(stamp) && Files.exists(classes.resolve("com/android/tools/test_config.properties"))) {
            long t = Files.getLastModifiedTime(stamp).toMillis();
            boolean fresh = true;
            for (Path p : inputs) if (Files.getLastModifiedTime(p).toMillis() > t) { fresh = false; break; }
            if (fresh) { System.out.println("[prepare] up to date"); return; }
        }
        Files.createDirectories(classes);
        deleteTree(work);
        List<Path> resDirs = new ArrayList<>();
        Map<String, Path> libSymbols = new TreeMap<>();
        List<Path> aars;
        // AARs are sorted so they unpack in a fixed order; because unzip replaces existing files,
        // a later AAR's class file wins over an earlier one with the same name.
        try (Stream<Path> s = Files.list(aarDir)) { aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        for (Path aar : aars) {
            // "foo.aar" becomes the folder name "foo".
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path out = work.resolve(name);
            unzip(aar, out, null);
            // META-INF entries are skipped so library manifests and signature files do not land in
            // target/classes.
            if (Files.exists(out.resolve("classes.jar"))) unzip(out.resolve("classes.jar"), classes, "META-INF/");
            Path libs = out.resolve("libs");
            if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
                for (Path j : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzip(j, classes, "META-INF/");
            }
            Path res = out.resolve("res");
            // fixResources edits the unpacked copy in place; resDirs keeps the sorted AAR order
            // for aapt's -S list.
            if (Files.isDirectory(res)) { fixResources(res); resDirs.add(res); }
            Path manifest = out.resolve("AndroidManifest.xml");
            Path rtxt = out.resolve("R.txt");
            // Only libraries with a non-empty R.txt and a package="..." in their manifest get an R
            // class. The map is keyed by package, so two AARs with one package keep only the later
            // R.txt.
            if (Files.exists(manifest) && Files.exists(rtxt) && Files.size(rtxt) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) libSymbols.put(m.group(1), rtxt);
            }
        }
        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        Path symbols = target.resolve("r-symbols");
        Files.createDirectories(symbols);
        Path apk = target.resolve("app.ap_");
        // -m with -J writes R.java files into package folders under gen, and --auto-add-overlay
        // lets later -S folders add new resources. --output-text-symbols writes the app's full
        // R.txt into symbols.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-J", gen.toString(), "-F", apk.toString(), "--extra-packages", EXTRA,
                "--output-text-symbols", symbols.toString()));
        // The app's res folder is placed ahead of the libraries' folders.
        if (Files.isDirectory(base.resolve("src/main/res"))) { cmd.add("-S"); cmd.add(base.resolve("src/main/res").toString()); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Path extra = target.resolve("assets-extra");
        // asciiAssets returns the original folder when every asset name is ASCII; otherwise it
        // returns a copy of only the ASCII-named files and moves the rest into extra.
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(asciiAssets(base.resolve("src/main/assets"), target, extra).toString()); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // extra exists only when non-ASCII assets were found; the package is opened as a zip file
        // system, and the copies are written when it closes.
        if (Files.isDirectory(extra)) try (FileSystem zip = FileSystems.newFileSystem(apk); Stream<Path> s = Files.walk(extra)) {
            // Java's zip marks these names UTF-8, as Robolectric's asset reader needs.
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Paths relative to extra start with "assets/", so the files land under assets/ in
                // the package.
                Path to = zip.getPath(extra.relativize(f).toString());
                Files.createDirectories(to.getParent());
                Files.copy(f, to);
            }
        }
        // The libraries' own R classes: each AAR's names, with the values aapt gave the app.
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) values.put(f[1] + "/" + f[2], line);
        }
        // Libraries whose package is the app's or one aapt already covered are skipped so no R
        // class is written twice.
        Set<String> appPackages = new HashSet<>(Arrays.asList(EXTRA.split(":")));
        appPackages.add(APP);
        for (Map.Entry<String, Path> e : libSymbols.entrySet()) {
            if (appPackages.contains(e.getKey())) continue;
            writeLibraryR(e.getKey(), Files.readAllLines(e.getValue()), values, gen);
        }
        List<File> sources;
        // gen holds both aapt's R.java files and the library R files written above.
        try (Stream<Path> s = Files.walk(gen)) { sources = s.filter(f -> f.toString().endsWith(".java")).map(Path::toFile).collect(Collectors.toList()); }
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            // Classes go into target/classes beside the AAR classes; -implicit:none stops class
            // files being produced for sources found only implicitly.
            boolean ok = javac.getTask(null, fm, null, List.of("-d", classes.toString(), "-nowarn", "-implicit:none"), null,
                    fm.getJavaFileObjectsFromFiles(sources)).call();
            if (!ok) throw new IllegalStateException("R classes did not compile");
        }
        Path config = classes.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + apk + "\n" + "android_custom_package=" + APP + "\n");
        // The stamp's modification time is the reference for the next freshness check.
        Files.writeString(stamp, "");
        System.out.println("[prepare] " + aars.size() + " AARs, " + libSymbols.size() + " library R classes");
    }

    /**
     * Builds a library's R class from its own R.txt names, taking each type, int/int[] kind and
     * value from the app's symbol line, so the library sees the app's final ids. Names missing
     * from the app's table are dropped. Example: library "int string title 0x7f0b0001" and app
     * "int string title 0x7f0c0042" give "public static final int title = 0x7f0c0042;" inside
     * class string.
     */
    static void writeLibraryR(String pkg, List<String> names, Map<String, String> values, Path gen) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : names) {
            String[] f = line.split(" ", 4);
            // Lines with fewer than three fields, such as blank lines, are ignored.
            if (f.length < 3) continue;
            String v = values.get(f[1] + "/" + f[2]);
            if (v == null) continue;
            String[] g = v.split(" ", 4);
            // The kind comes from the app's line, so styleable arrays become int[] fields.
            String decl = g[0].equals("int[]")
                    ? "    public static final int[] " + g[2] + " = " + g[3] + ";\n"
                    : "    public static final int " + g[2] + " = " + g[3] + ";\n";
            types.computeIfAbsent(f[1], k -> new StringBuilder()).append(decl);
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            sb.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        sb.append("}\n");
        // Package com.a.b is written to gen/com/a/b/R.java.
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, sb.toString());
    }

    /** Rewrites what Debian's aapt (v1) does not accept in newer AAR resources. */
    static void fixResources(Path res) throws IOException {
        // XML files in values* folders get the id and attr rewrites; files in every other folder
        // get the @id rewrite.
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String dir = f.getParent().getFileName().toString();
                String text = Files.readString(f);
                String fixed = text;
                if (dir.startsWith("values")) {
                    // <id name="x"/> becomes <item type="id" name="x"/>.
                    fixed = fixed.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    // Drops format from declarations of android: attrs in either attribute order,
                    // e.g. <attr name="android:gravity" format="flags"/> becomes <attr
                    // name="android:gravity"/>.
                    fixed = fixed.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                            .replaceAll("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", "<attr $1");
                } else {
                    // "@id/x" references become "@+id/x", so the id is declared where it is used.
                    fixed = fixed.replace("\"@id/", "\"@+id/");
                }
                // Only changed files are rewritten, so untouched files keep their modification
                // times.
                if (!fixed.equals(text)) Files.writeString(f, fixed);
            }
        }
    }

    /**
     * Debian's aapt refuses asset names that are not ASCII (a background group named in Chinese):
     * the ASCII ones go to target/assets-ascii for its -A, the others to extra/assets, added to the
     * package after it.
     */
    static Path asciiAssets(Path assets, Path target, Path extra) throws IOException {
        // extra is cleared on every call so leftovers from an earlier run are never appended to
        // the package.
        deleteTree(extra);
        List<Path> files;
        try (Stream<Path> s = Files.walk(assets)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        // When every name is ASCII, extra stays absent and main skips appending to the package.
        if (files.stream().allMatch(f -> StandardCharsets.US_ASCII.newEncoder().canEncode(assets.relativize(f).toString()))) return assets;
        Path ascii = target.resolve("assets-ascii");
        deleteTree(ascii);
        for (Path f : files) {
            String name = assets.relativize(f).toString();
            // A non-ASCII name such as a/<name>.png goes to extra/assets/a/<name>.png.
            Path to = StandardCharsets.US_ASCII.newEncoder().canEncode(name) ? ascii.resolve(name) : extra.resolve("assets").resolve(name);
            Files.createDirectories(to.getParent());
            Files.copy(f, to);
        }
        return ascii;
    }

    /**
     * A null skipPrefix extracts every entry.
     */
    static void unzip(Path zip, Path out, String skipPrefix) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (skipPrefix != null && e.getName().startsWith(skipPrefix)) continue;
                Path f = out.resolve(e.getName()).normalize();
                // Entries whose normalized path falls outside out, such as "../x", are skipped.
                if (!f.startsWith(out)) continue;
                if (e.isDirectory()) { Files.createDirectories(f); continue; }
                Files.createDirectories(f.getParent());
                // Copies only the current entry's bytes and overwrites any existing file.
                Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts children before their parent, so each folder is already empty
            // when it is deleted; a missing dir is a no-op.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
