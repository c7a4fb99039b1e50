#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml).

1. target/app-src: a tree of links to every source file of src/main/java except those named in
   excluded-sources.txt (the first commit's files that don't compile yet).
2. Each AAR that copy-dependencies put in target/aars: its classes.jar and libs/*.jar unpacked into
   target/lib-classes, copied anew into target/classes each build (target/test-classes for the test AARs), its res/ copied to target/aar-res with the
   rewrites that Debian's aapt 10 needs for modern library resources.
3. aapt makes the resources apk and the R classes of the app and of every library with resources; they are
   compiled into target/classes here, once for each new set of resources.
4. Robolectric's test_config.properties points at the manifest and that apk.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
UNPACK_VERSION = "3"  # raise it when unpack_classes changes, so that earlier unpacked trees are redone
LIB_CLASSES = os.path.join(T, "lib-classes")  # the libraries' classes and the R classes, kept between builds
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
APP_RES = os.path.join(ROOT, "src/main/res")


def link_sources():
    src = os.path.join(ROOT, "src/main/java")
    out = os.path.join(T, "app-src")
    with open(os.path.join(ROOT, "excluded-sources.txt")) as f:
        excluded = {l.strip() for l in f if l.strip() and not l.startswith("#")}
    shutil.rmtree(out, ignore_errors=True)
    n = 0
    for d, _, files in os.walk(src):
        for name in files:
            p = os.path.join(d, name)
            rel = os.path.relpath(p, ROOT)
            if rel in excluded or not name.endswith((".java", ".kt")):
                continue
            dst = os.path.join(out, os.path.relpath(p, src))
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(p, dst)
            n += 1
    print(f"prepare: {n} source files in the build, {len(excluded)} left out (excluded-sources.txt)")


def unpack_classes(aar, z, dest):
    stamp = os.path.join(T, "aar-stamps", os.path.basename(aar) + "." + os.path.basename(dest))
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar) \
            and open(stamp).read() == UNPACK_VERSION and os.path.isdir(dest):
        return
    for name in z.namelist():
        if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
            import io
            with zipfile.ZipFile(io.BytesIO(z.read(name))) as jar:
                for e in jar.infolist():
                    # Kotlin finds top-level functions through META-INF/*.kotlin_module.
                    if e.filename.endswith((".class", ".kotlin_module")) and not e.filename.startswith(
                            "META-INF/versions/"):
                        jar.extract(e, dest)
                    elif not e.is_dir() and not e.filename.startswith("META-INF/") and "/" in e.filename:
                        jar.extract(e, dest)
    os.makedirs(os.path.dirname(stamp), exist_ok=True)
    with open(stamp, "w") as f:
        f.write(UNPACK_VERSION)


ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*/>')
LSTAR_ATTR = re.compile(r'\s+android:lStar="[^"]*"')
LSTAR_ITEM = re.compile(r'\s*<item name="android:lStar">[^<]*</item>')
MACRO = re.compile(r'<macro name="([^"]+)">(.*?)</macro>', re.S)
PERCENT_DIMEN = re.compile(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>')
STYLEABLE = re.compile(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', re.S)
FWD_ID = re.compile(r'"@id/')


def rewrite_values(text, macros):
    text = ID_TAG.sub(r'<item type="id" name="\1"/>', text)
    text = LSTAR_ITEM.sub("", text)
    text = MACRO.sub("", text)
    for name in PERCENT_DIMEN.findall(text):
        text = text.replace("@dimen/" + name[0] + "<", "@fraction/" + name[0] + "<")
    text = PERCENT_DIMEN.sub(r'<item name="\1" type="fraction">\2</item>', text)
    text = text.replace('name="android:windowLayoutInDisplayCutoutMode">always<',
                        'name="android:windowLayoutInDisplayCutoutMode">default<')

    def styleable(m):
        body, seen, out = m.group(2), set(), []
        for line in re.findall(r'<attr\b[^>]*/>|<attr\b[^>]*[^/]>.*?</attr>', body, re.S):
            name = re.search(r'name="([^"]+)"', line).group(1)
            if name in seen:
                continue
            seen.add(name)
            if name == "android:lStar":
                line = '<attr name="android_lStar" format="float"/>'
            elif name.startswith("android:"):
                line = '<attr name="%s"/>' % name
            out.append(line)
        return m.group(1) + "\n".join(out) + m.group(3)

    text = STYLEABLE.sub(styleable, text)
    return replace_macros(text, macros)


def replace_macros(text, macros):
    for _ in range(3):
        if "@macro/" not in text:
            break
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    return text


def copy_res(z, dest):
    """Copies an AAR's res/ to dest, rewritten for aapt 10; returns whether it had any."""
    names = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
    if not names:
        return False
    macros = {}
    for n in names:
        if n.endswith(".xml") and "/values" in n:
            for m in MACRO.finditer(z.read(n).decode("utf-8")):
                macros[m.group(1)] = m.group(2).strip()
    for n in names:
        folder = n.split("/")[1]
        out = os.path.join(dest, n[4:])
        if folder.startswith("navigation"):
            out = os.path.join(dest, "xml" + folder[len("navigation"):], os.path.basename(n))
        data = z.read(n)
        if n.endswith(".xml"):
            text = data.decode("utf-8")
            if folder.startswith("values"):
                text = rewrite_values(text, macros)
            else:
                text = FWD_ID.sub('"@+id/', LSTAR_ATTR.sub("", replace_macros(text, macros)))
            data = text.encode("utf-8")
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, "wb") as f:
            f.write(data)
    return True


def unpack_aars():
    res_dirs, packages = [], []
    shutil.rmtree(os.path.join(T, "aar-res"), ignore_errors=True)
    for kind, dest in (("main", LIB_CLASSES), ("test", os.path.join(T, "test-classes"))):
        folder = os.path.join(T, "aars", kind)
        if not os.path.isdir(folder):
            continue
        for name in sorted(os.listdir(folder)):
            aar = os.path.join(folder, name)
            with zipfile.ZipFile(aar) as z:
                unpack_classes(aar, z, dest)
                if kind != "main":
                    continue
                rt = z.read("R.txt").decode() if "R.txt" in z.namelist() else ""
                res = os.path.join(T, "aar-res", name[:-4])
                if copy_res(z, res):
                    res_dirs.append(res)
                if rt.strip():
                    m = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode("utf-8"))
                    packages.append(m.group(1))
    return res_dirs, packages


def stage_app_res():
    """The app's res with navigation graphs staged under xml/ (no aapt 1 type)."""
    out = os.path.join(T, "app-res")
    shutil.rmtree(out, ignore_errors=True)
    if os.path.isdir(APP_RES):
        shutil.copytree(APP_RES, out)
    nav = os.path.join(out, "navigation")
    if os.path.isdir(nav):
        os.makedirs(os.path.join(out, "xml"), exist_ok=True)
        for n in os.listdir(nav):
            with open(os.path.join(nav, n)) as f:
                text = FWD_ID.sub('"@+id/', f.read())
            with open(os.path.join(out, "xml", n), "w") as f:
                f.write(text)
        shutil.rmtree(nav)
    os.makedirs(out, exist_ok=True)
    return out


def navigation_alias(gen):
    """R.navigation.x for each graph staged under xml/ (aapt 1 has no navigation type)."""
    if not os.path.isdir(os.path.join(APP_RES, "navigation")):
        return
    path = os.path.join(gen, "com/renvetro/eptt/android/R.java")
    with open(path) as f:
        text = f.read()
    graphs = sorted(n[:-4] for n in os.listdir(os.path.join(APP_RES, "navigation")))
    alias = "    public static final class navigation {\n" + "".join(
        f"        public static final int {g} = xml.{g};\n" for g in graphs) + "    }\n"
    i = text.rindex("}")
    with open(path, "w") as f:
        f.write(text[:i] + alias + text[i:])


def run_aapt(res_dirs, packages):
    gen = os.path.join(T, "generated-sources/r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    app_res = stage_app_res()
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "--max-res-version", "30",
           "-M", MANIFEST, "-S", app_res]
    for r in res_dirs:
        cmd += ["-S", r]
    cmd += ["-I", FRAMEWORK, "-J", gen, "-F", os.path.join(T, "resources.ap_")]
    # The device vendor's SDK (com.sonimtech.csmlib) is on no registry; its R, like every library's R in a
    # non-namespaced build, holds the app's merged resources, which its importers use.
    extra = sorted(set(packages) - {"com.renvetro.eptt.android"} | {"com.sonimtech.csmlib"})
    if extra:
        cmd += ["--extra-packages", ":".join(extra)]
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode:
        sys.stderr.write(p.stderr[-20000:])
        sys.exit("prepare: aapt failed")
    navigation_alias(gen)
    compile_r(gen)


def compile_r(gen):
    """Compiles the R classes into target/classes once for each new set of resources (they are large)."""
    import hashlib
    h = hashlib.sha256()
    sources = sorted(os.path.join(d, n) for d, _, fs in os.walk(gen) for n in fs if n.endswith(".java"))
    for s in sources:
        with open(s, "rb") as f:
            h.update(f.read())
    stamp = os.path.join(T, "aar-stamps", "R.sha256")
    if os.path.exists(stamp) and open(stamp).read() == h.hexdigest() \
            and os.path.exists(os.path.join(LIB_CLASSES, "com/renvetro/eptt/android/R.class")):
        return
    p = subprocess.run(["javac", "-nowarn", "-J-Xmx2g", "--release", "17", "-d", LIB_CLASSES] + sources,
                       capture_output=True, text=True)
    if p.returncode:
        sys.stderr.write(p.stderr[-20000:])
        sys.exit("prepare: compiling R failed")
    with open(stamp, "w") as f:
        f.write(h.hexdigest())


def robolectric_config():
    d = os.path.join(T, "test-classes/com/android/tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={MANIFEST}\nandroid_resource_apk={os.path.join(T, 'resources.ap_')}\n"
                f"android_custom_package=com.renvetro.eptt.android\n")


if __name__ == "__main__":
    os.makedirs(T, exist_ok=True)
    link_sources()
    run_aapt(*unpack_aars())
    # A fresh target/classes each build: the libraries and R, and no class of a file that left the build.
    shutil.rmtree(os.path.join(T, "classes"), ignore_errors=True)
    shutil.copytree(LIB_CLASSES, os.path.join(T, "classes"))
    robolectric_config()
