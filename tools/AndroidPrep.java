// Single-file Java program (run with `java tools/AndroidPrep.java ...`, JDK 11+).
// Prepares Android libraries (AARs) and resources for a Maven build without the Android SDK:
//  0. unpacks every AAR (copied by maven-dependency-plugin:copy-dependencies) into --aars/<name>/ and
//     extracts its classes.jar and libs/*.jar into --classes (test-only AARs: into --test-classes);
//  1. copies the res/ folder of every unpacked AAR, rewriting the few constructs that the
//     old Debian aapt (v1) + API-29 framework-res.apk cannot compile (see fixValues/fixAny);
//  2. runs `aapt package` over app res + library res -> R.java for the app and for every
//     library package that has an R.txt, plus a binary resource package (resources.ap_);
//  3. merges the library manifests into the app manifest (a minimal merger: see mergeManifests);
//  4. writes com/android/tools/test_config.properties for Robolectric.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class AndroidPrep {
  static Map<String, String> opts = new LinkedHashMap<>();
  static int maxApi;
  static Set<String> frameworkAttrs = new HashSet<>();
  static Map<String, String> macros = new HashMap<>();
  static List<String> log = new ArrayList<>();

  public static void main(String[] a) throws Exception {
    // Arguments are read in "--key value" pairs: a trailing odd argument is ignored, and a
    // repeated key keeps its last value.
    for (int i = 0; i + 1 < a.length; i += 2) opts.put(a[i].replaceFirst("^--", ""), a[i + 1]);
    Path aars = Paths.get(req("aars")), out = Paths.get(req("out"));
    unpackAars(Paths.get(req("aar-files")), aars, Paths.get(req("classes")), Set.of());
    if (opts.containsKey("test-aar-files")) {
      // --test-aar-files holds every AAR of the test classpath; only the test-only ones are unpacked there
      Set<String> main = new HashSet<>();
      // File names of the main AARs; a test AAR with the same file name is skipped, so only
      // test-only AARs land in --test-classes.
      try (Stream<Path> s = Files.list(Paths.get(req("aar-files")))) { s.forEach(f -> main.add(f.getFileName().toString())); }
      unpackAars(Paths.get(opts.get("test-aar-files")), out.resolve("test-aars"), Paths.get(req("test-classes")), main);
    }
    Path manifest = Paths.get(req("manifest")).toAbsolutePath(), appRes = Paths.get(req("res"));
    Path framework = Paths.get(req("framework")), rOut = Paths.get(req("r-out"));
    Path testCfg = Paths.get(req("test-config-out"));
    String aapt = opts.getOrDefault("aapt", "aapt");
    maxApi = Integer.parseInt(opts.getOrDefault("max-api", "29"));

    // Quiet, so the long dump is not printed. The set decides in fixValues which android: attrs
    // the framework already defines.
    for (String line : run(List.of(aapt, "dump", "resources", framework.toString()), true).split("\n")) {
      Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_.]+)").matcher(line);
      if (m.find()) frameworkAttrs.add(m.group(1));
    }
    // An empty set would make every android: attr in a styleable look new and get renamed, so stop
    // here.
    if (frameworkAttrs.isEmpty()) throw new IllegalStateException("could not read attrs of " + framework);

    List<Path> libs;
    // only the AARs copied in this build (a stale folder from an older version is ignored); alphabetical
    // order is fine as long as no two libraries define the same resource (checked for this set)
    try (Stream<Path> s = Files.list(aars)) {
      // A folder counts only if <name>.aar is in --aar-files; test AARs are unpacked under --out,
      // not here.
      libs = s.filter(d -> Files.isRegularFile(Paths.get(req("aar-files")).resolve(d.getFileName() + ".aar")))
          .sorted().collect(Collectors.toList());
    }
    Path libResRoot = out.resolve("lib-res");
    // Cleared first so files removed since the last run don't stay in the res dirs given to aapt.
    deleteTree(libResRoot);
    // pass 1: collect <macro> definitions (aapt2-only feature) from all libraries
    Pattern macroP = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    // All macros are collected before any file is rewritten, because fixAny may meet a macro
    // defined in another library. A later definition of the same name overwrites an earlier one.
    for (Path lib : libs) for (Path f : xmlFiles(lib.resolve("res"))) {
      if (!f.getParent().getFileName().toString().startsWith("values")) continue;
      Matcher m = macroP.matcher(read(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    List<String> resDirs = new ArrayList<>();
    List<String> packages = new ArrayList<>();
    for (Path lib : libs) {
      Path res = lib.resolve("res");
      String pkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
      Path rtxt = lib.resolve("R.txt");
      // A library with a non-empty R.txt gets its own R even if it has no res folder (the check
      // below).
      if (pkg != null && Files.exists(rtxt) && Files.size(rtxt) > 0) packages.add(pkg);
      if (!Files.isDirectory(res) || xmlOrOther(res).isEmpty()) continue;
      Path dst = libResRoot.resolve(lib.getFileName().toString());
      for (Path f : xmlOrOther(res)) {
        Path rel = res.relativize(f);
        String dir = rel.getName(0).toString();
        // For example "values-v31" or "values-night-v31" with maxApi 29 is dropped; "drawable-v21"
        // is kept.
        Matcher v = Pattern.compile("-v(\\d+)(?:-|$)").matcher(dir);
        if (v.find() && Integer.parseInt(v.group(1)) > maxApi) { note("dropped " + lib.getFileName() + "/res/" + dir + " (API " + v.group(1) + " > " + maxApi + ")"); continue; }
        Path t = dst.resolve(rel.toString());
        Files.createDirectories(t.getParent());
        if (f.toString().endsWith(".xml")) {
          String s = read(f), o = s;
          if (dir.startsWith("values")) s = fixValues(s, lib.getFileName() + "/" + rel);
          s = fixAny(s);
          // aapt2 accepts a forward reference "@id/x" before "@+id/x" is declared; aapt v1 does not.
          if (!dir.startsWith("values")) s = s.replace("=\"@id/", "=\"@+id/");
          if (!s.equals(o)) note("rewrote " + lib.getFileName() + "/res/" + rel);
          Files.write(t, s.getBytes(StandardCharsets.UTF_8));
        } else Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
      }
      resDirs.add(dst.toString());
    }
    // The app's R is written separately with every symbol, so its package is not listed twice.
    packages.remove(manifestPackage(manifest));
    Path appManifest = manifest;
    // From here manifest is the merged file; manifestPackage(manifest) still finds the app's
    // package, because the app root is kept.
    manifest = mergeManifests(appManifest, libs, out.resolve("AndroidManifest.xml")).toAbsolutePath();
    deleteTree(rOut);
    Files.createDirectories(rOut);
    Files.createDirectories(out);
    Path apk = out.resolve("resources.ap_").toAbsolutePath();
    // --output-text-symbols writes out/R.txt, which is read below for the final ids.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "-M", manifest.toString(), "-I", framework.toString(),
        "-J", out.resolve("aapt-java").toString(), "--output-text-symbols", out.toString(),
        "-F", apk.toString(), "-S", appRes.toString()));
    // aapt's own R.java output goes here and is not used; the R classes come from R.txt.
    deleteTree(out.resolve("aapt-java"));
    Files.createDirectories(out.resolve("aapt-java"));
    for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
    if (opts.containsKey("assets") && Files.isDirectory(Paths.get(opts.get("assets")))) { cmd.add("-A"); cmd.add(opts.get("assets")); }
    run(cmd, false);

    // R classes: the app's R gets every symbol; each library package gets the symbols listed in its
    // own R.txt, with the final ids of the app (what AGP does). Much smaller than aapt's --extra-packages.
    Map<String, String> finalIds = readSymbols(out.resolve("R.txt"));
    writeR(rOut, manifestPackage(manifest), finalIds, finalIds.keySet());
    int missing = 0;
    for (Path lib : libs) {
      String pkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
      if (pkg == null || !packages.contains(pkg)) continue;
      Set<String> keys = readSymbols(lib.resolve("R.txt")).keySet();
      // Missing symbols are counted and logged but don't fail the build; writeR leaves them out.
      for (String k : keys) if (!finalIds.containsKey(k)) { missing++; note("R.txt symbol without a final resource (dropped v30+ resource, or written against an older dependency): " + pkg + " " + k); }
      writeR(rOut, pkg, finalIds, keys);
    }

    Properties p = new Properties();
    p.setProperty("android_merged_manifest", manifest.toString());
    p.setProperty("android_resource_apk", apk.toString());
    p.setProperty("android_custom_package", manifestPackage(manifest));
    Path cfg = testCfg.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    // Written under the test classes folder so the file is on the test classpath.
    try (Writer w = Files.newBufferedWriter(cfg)) { p.store(w, "generated by tools/AndroidPrep.java"); }
    Files.write(out.resolve("res-fixups.log"), log);
    System.out.println("[AndroidPrep] " + resDirs.size() + " library res dirs, R for " + (packages.size() + 1)
        + " packages (" + missing + " library R.txt symbols without a final resource), " + log.size()
        + " log lines in " + out.resolve("res-fixups.log"));
  }

  // Fixes for values*.xml files.
  static String fixValues(String s, String where) {
    // <id name="x"/> is aapt2 shorthand; aapt v1 needs <item type="id" name="x"/>
    s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
    // The same shorthand written with an empty body.
    s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
    // aapt2 compiles a percentage in <dimen> as a fraction; aapt v1 needs that spelled out
    s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>",
        "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
    // <macro> definitions are inlined at their use sites (fixAny) and removed here
    s = s.replaceAll("(?s)<macro\\s+name=\"[^\"]+\"\\s*>.*?</macro>", "");
    // inside each declare-styleable: drop repeated <attr> entries (aapt2 tolerates them, aapt v1 does not),
    // and replace framework attrs newer than the framework-res we compile against by an inert local attr
    // named android_X, so that the generated field R.styleable.Foo_android_X still exists.
    Matcher ds = Pattern.compile("(?s)(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)").matcher(s);
    StringBuilder sb = new StringBuilder();
    while (ds.find()) {
      String body = ds.group(2);
      Set<String> seen = new HashSet<>();
      // Matches a self-closing <attr/> and one with a body (enums, flags). Attrs outside a
      // declare-styleable are not touched.
      Matcher at = Pattern.compile("(?s)<attr\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*?(?:/>|>.*?</attr>)").matcher(body);
      StringBuilder b = new StringBuilder();
      while (at.find()) {
        String name = at.group(1), rep = at.group();
        // A repeated name is removed whole, even if the later entry has a body; the first entry is
        // kept.
        if (!seen.add(name)) rep = "";
        else if (name.startsWith("android:") && frameworkAttrs.contains(name.substring(8)) && rep.contains("format=")) {
          // a framework attr is only referenced here; aapt v1 treats a format on it as a redefinition
          rep = rep.replaceAll("\\s+format=\"[^\"]*\"", "");
        }
        else if (name.startsWith("android:") && !frameworkAttrs.contains(name.substring(8))) {
          // For example android:foo becomes <attr name="android_foo" .../>, so
          // R.styleable.Foo_android_foo is still generated.
          rep = "<attr name=\"android_" + name.substring(8) + "\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>";
          note("styleable attr " + name + " -> local android_" + name.substring(8) + " in " + where);
        }
        // quoteReplacement because "$" and "\" in the XML would otherwise be read as group
        // references.
        at.appendReplacement(b, Matcher.quoteReplacement(rep));
      }
      at.appendTail(b);
      ds.appendReplacement(sb, Matcher.quoteReplacement(ds.group(1) + b + ds.group(3)));
    }
    ds.appendTail(sb);
    return sb.toString();
  }

  // Fixes for every XML resource file.
  static String fixAny(String s) {
    // One pass: a macro value that itself contains @macro/ is inserted as it is, not expanded
    // again.
    if (s.contains("@macro/")) {
      Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
      StringBuilder b = new StringBuilder();
      while (m.find()) {
        String v = macros.get(m.group(1));
        // An unknown macro fails the whole run rather than leaving a reference aapt v1 can't
        // resolve.
        if (v == null) throw new IllegalStateException("undefined macro " + m.group());
        m.appendReplacement(b, Matcher.quoteReplacement(v));
      }
      m.appendTail(b);
      s = b.toString();
    }
    return s;
  }

  // key "type name" -> "int 0x7f..." or "int[] { ... }" / "int 3"
  static Map<String, String> readSymbols(Path rtxt) throws IOException {
    Map<String, String> m = new LinkedHashMap<>();
    for (String line : Files.readAllLines(rtxt)) {
      // For example "int id foo 0x7f0a0001" gives key "id foo" and value "int 0x7f0a0001". The
      // limit of 4 keeps "{ 0x1, 0x2 }" of an int[] line in one field. Lines with fewer than four
      // fields are skipped, and a repeated key keeps its last value.
      String[] f = line.trim().split(" ", 4);
      if (f.length < 4) continue;
      m.put(f[1] + " " + f[2], f[0] + " " + f[3]);
    }
    return m;
  }
  static void writeR(Path root, String pkg, Map<String, String> ids, Collection<String> keys) throws IOException {
    // A TreeMap sorts the inner classes by type, so the output does not depend on the order of
    // keys.
    Map<String, StringBuilder> byType = new TreeMap<>();
    for (String k : keys) {
      String v = ids.get(k);
      if (v == null) continue;
      String[] tn = k.split(" ", 2), jv = v.split(" ", 2);
      // An int[] value "{ ... }" is a valid Java array initializer in a field declaration.
      String val = jv[0].equals("int[]") ? jv[1].trim() : jv[1];
      byType.computeIfAbsent(tn[0], x -> new StringBuilder())
          .append("    public static final ").append(jv[0]).append(' ').append(tn[1]).append(" = ").append(val).append(";\n");
    }
    StringBuilder sb = new StringBuilder("// generated by tools/AndroidPrep.java from aapt R.txt\npackage " + pkg + ";\n\npublic final class R {\n  private R() {}\n");
    for (Map.Entry<String, StringBuilder> e : byType.entrySet())
      sb.append("  public static final class ").append(e.getKey()).append(" {\n    private ").append(e.getKey()).append("() {}\n").append(e.getValue()).append("  }\n");
    sb.append("}\n");
    Path f = root.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(f.getParent());
    Files.write(f, sb.toString().getBytes(StandardCharsets.UTF_8));
  }

  static void unpackAars(Path aarFiles, Path dest, Path classes, Set<String> skip) throws IOException {
    // With no such folder nothing is unpacked and nothing fails.
    if (!Files.isDirectory(aarFiles)) return;
    List<Path> files;
    try (Stream<Path> s = Files.list(aarFiles)) { files = s.filter(f -> f.toString().endsWith(".aar") && !skip.contains(f.getFileName().toString())).sorted().collect(Collectors.toList()); }
    Files.createDirectories(classes);
    int n = 0;
    for (Path aar : files) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path dir = dest.resolve(name), stamp = dir.resolve(".unpacked");
      // Only the stamp's time is compared; the classes already extracted to --classes are not
      // checked again.
      if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0) continue;
      // Cleared so entries dropped from a newer AAR don't stay.
      deleteTree(dir);
      Files.createDirectories(dir);
      try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aar))) {
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
          if (e.isDirectory()) continue;
          String en = e.getName();
          Path t = dir.resolve(en).normalize();
          // Entries whose normalized path leaves the AAR folder are refused.
          if (!t.startsWith(dir)) throw new IOException("bad entry " + en);
          // Jars are read straight from the AAR's stream, never written to disk as jars. Entries
          // other than these (jni, proguard files, ...) are skipped.
          if (en.equals("classes.jar") || (en.startsWith("libs/") && en.endsWith(".jar"))) {
            extractJar(zin, classes);   // the jar's classes go straight onto the classpath folder
          } else if (en.startsWith("res/") || en.startsWith("assets/") || en.equals("AndroidManifest.xml") || en.equals("R.txt")) {
            Files.createDirectories(t.getParent());
            Files.copy(zin, t, StandardCopyOption.REPLACE_EXISTING);
          }
        }
      }
      // The stamp is written last, so an unpack that stops halfway is redone on the next run.
      Files.write(stamp, new byte[0]);
      n++;
    }
    System.out.println("[AndroidPrep] unpacked " + n + " of " + files.size() + " AARs from " + aarFiles + " (classes -> " + classes + ")");
  }
  static void extractJar(InputStream in, Path classes) throws IOException {
    // Closing this wrapper would not close the outer AAR stream, which must stay open for the next
    // entries.
    ZipInputStream jin = new ZipInputStream(new FilterInputStream(in) { @Override public void close() {} });
    for (ZipEntry e; (e = jin.getNextEntry()) != null; ) {
      // Every jar has its own MANIFEST.MF, so copying them would only give duplicates.
      if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
      Path t = classes.resolve(e.getName()).normalize();
      if (!t.startsWith(classes)) throw new IOException("bad entry " + e.getName());
      // The first copy wins: in this run the alphabetically first AAR, and a file left by an
      // earlier run is never overwritten.
      if (Files.exists(t)) { note("duplicate class-path entry kept from first AAR: " + e.getName()); continue; }
      Files.createDirectories(t.getParent());
      Files.copy(jin, t);
    }
  }

  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static final String TOOLS_NS = "http://schemas.android.com/tools";

  // Minimal manifest merger: copies <permission>/<uses-permission> and the <application> components
  // (provider, receiver, service, activity, meta-data) of every library into the app manifest, keyed by
  // android:name; a component already present gets the library's <meta-data> children added (this is how
  // androidx.startup's InitializationProvider collects its initializers). ${applicationId} is replaced by
  // the app package; tools:* attributes are dropped. No tools:node="remove"/"replace", no <queries>, no
  // uses-sdk checks: enough for Robolectric, not a replacement for AGP's merger.
  static Path mergeManifests(Path appManifest, List<Path> libs, Path outFile) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    // Needed for getAttributeNS(ANDROID_NS, ...) and for recognising the tools namespace.
    f.setNamespaceAware(true);
    Document app = f.newDocumentBuilder().parse(appManifest.toFile());
    Element root = app.getDocumentElement();
    String pkg = root.getAttribute("package");
    Element application = firstChild(root, "application");
    if (application == null) { application = app.createElement("application"); root.appendChild(application); }
    for (Path lib : libs) {
      Path m = lib.resolve("AndroidManifest.xml");
      if (!Files.exists(m)) continue;
      Element lroot = f.newDocumentBuilder().parse(m.toFile()).getDocumentElement();
      for (Element e : children(lroot)) {
        if (e.getTagName().equals("permission") || e.getTagName().equals("uses-permission"))
          mergeInto(app, root, e, pkg, lib);
      }
      Element lapp = firstChild(lroot, "application");
      if (lapp != null) for (Element e : children(lapp)) mergeInto(app, application, e, pkg, lib);
    }
    TransformerFactory tf = TransformerFactory.newInstance();
    javax.xml.transform.Transformer t = tf.newTransformer();
    t.setOutputProperty(OutputKeys.INDENT, "yes");
    Files.createDirectories(outFile.getParent());
    t.transform(new DOMSource(app), new StreamResult(outFile.toFile()));
    return outFile;
  }
  static void mergeInto(Document app, Element parent, Element libEl, String pkg, Path lib) {
    // ${applicationId} is replaced before comparing, so "${applicationId}.provider" matches the
    // app's own entry.
    String tag = libEl.getTagName(), name = libEl.getAttributeNS(ANDROID_NS, "name").replace("${applicationId}", pkg);
    for (Element existing : children(parent)) {
      // A missing android:name reads as "", so nameless elements with the same tag merge into the
      // first one.
      if (existing.getTagName().equals(tag) && existing.getAttributeNS(ANDROID_NS, "name").equals(name)) {
        // Only children are added; the attributes of the existing element stay as the app wrote
        // them.
        for (Element child : children(libEl)) mergeInto(app, existing, child, pkg, lib);
        return;
      }
    }
    // A node must be imported into the app document before it can be appended there.
    Element copy = (Element) app.importNode(libEl, true);
    cleanup(copy, pkg);
    parent.appendChild(copy);
    note("manifest: added <" + tag + " " + name + "> from " + lib.getFileName());
  }
  static void cleanup(Element e, String pkg) {
    NamedNodeMap attrs = e.getAttributes();
    // Backwards, because removing from the live attribute map shifts the later indexes.
    for (int i = attrs.getLength() - 1; i >= 0; i--) {
      Attr a = (Attr) attrs.item(i);
      // The xmlns:tools declaration is removed together with the tools:* attributes.
      if (TOOLS_NS.equals(a.getNamespaceURI()) || (a.getName().equals("xmlns:tools"))) e.removeAttributeNode(a);
      else if (a.getValue().contains("${applicationId}")) a.setValue(a.getValue().replace("${applicationId}", pkg));
    }
    for (Element c : children(e)) cleanup(c, pkg);
  }
  static Element firstChild(Element e, String tag) {
    for (Element c : children(e)) if (c.getTagName().equals(tag)) return c;
    return null;
  }
  static List<Element> children(Element e) {
    List<Element> l = new ArrayList<>();
    // A snapshot: elements appended to e later do not change the returned list.
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) l.add((Element) n);
    return l;
  }

  static void note(String s) { log.add(s); }
  static String req(String k) { String v = opts.get(k); if (v == null) throw new IllegalArgumentException("missing --" + k); return v; }
  static String read(Path p) throws IOException { return new String(Files.readAllBytes(p), StandardCharsets.UTF_8); }
  static String manifestPackage(Path m) throws IOException {
    if (!Files.exists(m)) return null;
    // The first package="..." in the raw text; null when the file or the attribute is missing.
    Matcher x = Pattern.compile("package=\"([^\"]+)\"").matcher(read(m));
    return x.find() ? x.group(1) : null;
  }
  static List<Path> xmlFiles(Path d) throws IOException {
    return xmlOrOther(d).stream().filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
  }
  static List<Path> xmlOrOther(Path d) throws IOException {
    if (!Files.isDirectory(d)) return List.of();
    // Sorted so resource order, logs and output are the same on every run.
    try (Stream<Path> s = Files.walk(d)) { return s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
  }
  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    // Reverse order deletes children before their folders.
    try (Stream<Path> s = Files.walk(d)) { for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p); }
  }
  static String run(List<String> cmd, boolean quiet) throws Exception {
    Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // All output is read before waitFor, so a full pipe can't block the process; stderr is merged
    // into it.
    String outp = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = pr.waitFor();
    if (rc != 0) {
      System.err.println(outp);
      // Only the first two words of the command are named; the full output is printed just above.
      throw new IllegalStateException("command failed (" + rc + "): " + String.join(" ", cmd.subList(0, Math.min(2, cmd.size()))));
    }
    if (!quiet && !outp.isBlank()) System.out.println(outp);
    return outp;
  }
}
