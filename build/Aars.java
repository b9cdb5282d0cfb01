/*
 * Unpacks each AAR named in two class-path list files, copies the classes from its jars into
 * target/classes or target/test-classes, then runs aapt once over the app's resources plus the res
 * folder of each main AAR that has a non-empty one. main reads the lists through read and hands
 * each AAR to unpack, which extracts it and calls copyClasses per jar; main then collects res
 * folders and manifest packages for the aapt command line. Arguments are positional: project
 * folder, main list, test list, framework APK for -I.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step: puts the classes of the AAR dependencies on the class path and runs aapt.
 * Args: the project folder, the main AAR list file, the test AAR list file
 * (both written by dependency:build-classpath), the framework-res.apk for aapt.
 */
public class Aars {
    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]);
        Path target = base.resolve("target");
        Set<String> main = read(Path.of(args[1]));
        Set<String> test = read(Path.of(args[2]));
        // An AAR on both lists is dropped from the test set, so it is unpacked only into
        // target/classes.
        test.removeAll(main);
        List<String> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        for (String aar : main) {
            Path dir = unpack(Path.of(aar), target.resolve("aars"), target.resolve("classes"));
            Path res = dir.resolve("res");
            // Only AARs with a non-empty res folder add an -S folder and an --extra-packages
            // entry, so the two lists keep the same length and order.
            if (Files.isDirectory(res) && hasEntries(res)) {
                resDirs.add(res.toString());
                packages.add(manifestPackage(dir.resolve("AndroidManifest.xml")));
            }
        }
        for (String aar : test) {
            unpack(Path.of(aar), target.resolve("aars"), target.resolve("test-classes"));
        }
        Path r = target.resolve("generated-sources/r");
        Files.createDirectories(r);
        // -m with -J writes R.java under package folders, --auto-add-overlay lets later -S folders
        // add resources the app lacks, and -F writes the packaged resources.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", args[3],
                "-S", base.resolve("src/main/res").toString()));
        for (String res : resDirs) {
            cmd.add("-S");
            cmd.add(res);
        }
        // The manifest packages are joined with ':' so aapt also generates an R class under each
        // library package.
        cmd.add("--extra-packages");
        cmd.add(String.join(":", packages));
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        cmd.addAll(List.of("-J", r.toString(), "-F", target.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
    }

    /**
     * Keeps only entries ending in .aar, in file order with duplicates dropped; a missing list
     * file gives an empty set.
     */
    static Set<String> read(Path list) throws IOException {
        Set<String> out = new LinkedHashSet<>();
        if (Files.exists(list)) {
            for (String s : Files.readString(list).trim().split(File.pathSeparator)) {
                if (s.endsWith(".aar")) {
                    out.add(s);
                }
            }
        }
        return out;
    }

    static Path unpack(Path aar, Path aars, Path classes) throws IOException {
        // The AAR file name without .aar names its unpack folder, e.g. foo.aar unpacks to
        // aars/foo.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = aars.resolve(name);
        // The marker is named after the class folder (.done-classes or .done-test-classes) and is
        // created only after every entry was copied, so an interrupted unpack is redone on the
        // next run.
        Path done = dir.resolve(".done-" + classes.getFileName());
        if (Files.exists(done)) {
            return dir;
        }
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                Path to = dir.resolve(entry.getName()).normalize();
                // Directory entries, and entries whose normalized path lands outside the unpack
                // folder, are skipped.
                if (entry.isDirectory() || !to.startsWith(dir)) {
                    continue;
                }
                Files.createDirectories(to.getParent());
                try (InputStream in = zip.getInputStream(entry)) {
                    Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
                }
                String n = entry.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    copyClasses(to, classes);
                }
            }
        }
        Files.createFile(done);
        return dir;
    }

    /**
     * Copies every file entry except META-INF/ files and module-info.class into the class folder
     * under the same path, so a later jar's file replaces an earlier one of the same name;
     * Files.copy reads the ZipInputStream only to the end of the current entry.
     */
    static void copyClasses(Path jar, Path classes) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                String n = entry.getName();
                if (entry.isDirectory() || n.startsWith("META-INF/") || n.endsWith("module-info.class")) {
                    continue;
                }
                Path to = classes.resolve(n).normalize();
                if (!to.startsWith(classes)) {
                    continue;
                }
                Files.createDirectories(to.getParent());
                Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    private static boolean hasEntries(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            return s.findAny().isPresent();
        }
    }

    /**
     * Returns the first package="..." value in the manifest text, e.g. package="a.b.c" gives
     * a.b.c, and throws when there is none.
     */
    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) {
            throw new IllegalStateException("no package in " + manifest);
        }
        return m.group(1);
    }
}
