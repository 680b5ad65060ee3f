#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

- unzips the AARs that maven-dependency-plugin copied to BUILD/aar/{main,test};
- puts their classes.jar and libs/*.jar into BUILD/classes (main) or BUILD/test-classes (test);
- rewrites their res (written for aapt2) so that Debian's aapt v1 accepts it;
- runs aapt to build BUILD/android/resources.ap_ and R.txt;
- writes R.java for the app package, the packages that use the app's R unqualified,
  and each library package;
- writes the test_config.properties that Robolectric reads;
- copies src/main/java and stubs/ to BUILD/app-src.
"""
import argparse
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
MAX_API = 29  # framework-res.apk's level
# android: attributes that AAR res uses outside -vNN folders but framework-res (API 29) lacks,
# with their ids in android-all 15.
EXTRA_FRAMEWORK_ATTRS = {"lStar": "0x01010647"}


def parse_args():
    p = argparse.ArgumentParser()
    p.add_argument("--base", required=True)
    p.add_argument("--build", required=True)
    p.add_argument("--package", required=True)
    p.add_argument("--extra-r", default="")
    return p.parse_args()


def newer(src, dst):
    return not os.path.exists(dst) or os.path.getmtime(src) > os.path.getmtime(dst)


def unpack_aars(build, kind, classes_dir):
    src_dir = os.path.join(build, "aar", kind)
    out = []
    if not os.path.isdir(src_dir):
        return out
    for name in sorted(os.listdir(src_dir)):
        if not name.endswith(".aar"):
            continue
        aar = os.path.join(src_dir, name)
        dest = os.path.join(build, "android", "aars", name[:-4])
        stamp = os.path.join(dest, ".stamp")
        if newer(aar, stamp):
            shutil.rmtree(dest, ignore_errors=True)
            os.makedirs(dest)
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            fix_res(os.path.join(dest, "res"))
            open(stamp, "w").close()
        jars = [os.path.join(dest, "classes.jar")]
        libs = os.path.join(dest, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
        os.makedirs(classes_dir, exist_ok=True)
        for jar in jars:
            if not os.path.exists(jar):
                continue
            marker = os.path.join(classes_dir, ".aar-" + name + "-" + os.path.basename(jar))
            if newer(jar, marker):
                with zipfile.ZipFile(jar) as z:
                    for info in z.infolist():
                        if info.filename.startswith("META-INF/") and not info.filename.startswith("META-INF/services"):
                            continue
                        z.extract(info, classes_dir)
                open(marker, "w").close()
        out.append(dest)
    return out


MACRO_RE = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)


def fix_res(res):
    """Rewrites one AAR's res folder, written for aapt2, into what aapt v1 accepts."""
    if not os.path.isdir(res):
        return
    for d in list(os.listdir(res)):
        m = re.search(r"-v(\d+)", d)
        if m and int(m.group(1)) > MAX_API:
            shutil.rmtree(os.path.join(res, d))
    macros = {}
    files = []
    for root, _, names in os.walk(res):
        for n in names:
            if n.endswith(".xml"):
                files.append(os.path.join(root, n))
    for f in files:
        text = open(f, encoding="utf-8").read()
        for name, body in MACRO_RE.findall(text):
            macros[name] = body.strip()
    for f in files:
        text = open(f, encoding="utf-8").read()
        orig = text
        text = MACRO_RE.sub("", text)
        if macros:
            text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
        text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
        if "<declare-styleable" in text:
            def strip_format(m):
                return re.sub(r'\s+format="[^"]*"', "", m.group(0))
            text = re.sub(r'<attr\s+[^>]*name="android:[^"]+"[^>]*/?>', strip_format, text)
        if text != orig:
            open(f, "w", encoding="utf-8").write(text)


def collect_ids(res_dirs, out_file):
    ids = set()
    for res in res_dirs:
        for root, _, names in os.walk(res):
            for n in names:
                if n.endswith(".xml"):
                    text = open(os.path.join(root, n), encoding="utf-8").read()
                    ids.update(re.findall(r"@\+?id/([A-Za-z0-9_]+)", text))
    os.makedirs(os.path.dirname(out_file), exist_ok=True)
    with open(out_file, "w", encoding="utf-8") as f:
        f.write("<resources>\n")
        for i in sorted(ids):
            f.write('  <item type="id" name="%s"/>\n' % i)
        f.write("</resources>\n")


def extra_framework_apk(android_dir):
    """A tiny apk of package 'android' that adds the framework attrs framework-res.apk lacks."""
    d = os.path.join(android_dir, "framework-extra")
    apk = os.path.join(d, "framework-extra.apk")
    if os.path.exists(apk):
        return apk
    os.makedirs(os.path.join(d, "res", "values"), exist_ok=True)
    with open(os.path.join(d, "AndroidManifest.xml"), "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    with open(os.path.join(d, "res", "values", "attrs.xml"), "w") as f:
        f.write("<resources>\n")
        for name, rid in EXTRA_FRAMEWORK_ATTRS.items():
            f.write('  <attr name="%s" format="color|float"/>\n  <public type="attr" name="%s" id="%s"/>\n' % (name, name, rid))
        f.write("</resources>\n")
    run(["aapt", "package", "-f", "-x", "-M", os.path.join(d, "AndroidManifest.xml"),
         "-S", os.path.join(d, "res"), "-I", FRAMEWORK_RES, "-F", apk])
    return apk


def run(cmd):
    p = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    lines = [l for l in p.stdout.splitlines() if "is beyond type entryCount" not in l]
    if p.returncode != 0:
        sys.stderr.write("\n".join(lines) + "\n")
        sys.exit("android_prep: command failed: " + " ".join(cmd))


def aar_package(aar_dir):
    text = open(os.path.join(aar_dir, "AndroidManifest.xml"), encoding="utf-8").read()
    return re.search(r'package="([^"]+)"', text).group(1)


def read_rtxt(path):
    entries = []  # (java type, res type, name, value)
    for line in open(path, encoding="utf-8"):
        parts = line.strip().split(" ", 3)
        if len(parts) == 4:
            entries.append(tuple(parts))
    return entries


def write_r(gen, package, entries, final):
    mod = "public static final" if final else "public static"
    by_type = {}
    for jt, rt, name, value in entries:
        by_type.setdefault(rt, []).append((jt, name, value))
    out = ["package %s;" % package, "", "public final class R {"]
    for rt in sorted(by_type):
        out.append("  public static final class %s {" % rt)
        for jt, name, value in by_type[rt]:
            if jt == "int[]":
                value = "{" + value.strip("{} ") + "}"
                out.append("    %s int[] %s = %s;" % (mod, name, value))
            else:
                out.append("    %s int %s = %s;" % (mod, name, value))
        out.append("  }")
    out.append("}")
    d = os.path.join(gen, *package.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "R.java"), "w", encoding="utf-8") as f:
        f.write("\n".join(out) + "\n")


def copy_sources(base, build):
    dest = os.path.join(build, "app-src")
    shutil.rmtree(dest, ignore_errors=True)
    for root_name in ("src/main/java", "stubs"):
        root = os.path.join(base, root_name)
        for d, _, names in os.walk(root):
            for n in names:
                src = os.path.join(d, n)
                target = os.path.join(dest, os.path.relpath(src, root))
                os.makedirs(os.path.dirname(target), exist_ok=True)
                shutil.copy2(src, target)
    return dest


def main():
    a = parse_args()
    base, build = a.base, a.build
    for tool in ("aapt",):
        if not shutil.which(tool):
            sys.exit("android_prep: %s is missing (apt-get install aapt android-framework-res)" % tool)
    if not os.path.exists(FRAMEWORK_RES):
        sys.exit("android_prep: %s is missing (apt-get install android-framework-res)" % FRAMEWORK_RES)
    android = os.path.join(build, "android")
    main_aars = unpack_aars(build, "main", os.path.join(build, "classes"))
    unpack_aars(build, "test", os.path.join(build, "test-classes"))
    app_res = os.path.join(base, "src", "main", "res")
    aar_res = [os.path.join(d, "res") for d in main_aars if os.path.isdir(os.path.join(d, "res"))]
    ids_file = os.path.join(android, "gen-res", "values", "aar_ids.xml")
    collect_ids(aar_res, ids_file)
    extra = extra_framework_apk(android)
    manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
    # aapt links against API 29, which lacks some values the manifest names (foregroundServiceType
    # "microphone" came in API 30): aapt gets a copy without those attributes.
    aapt_manifest = os.path.join(android, "AndroidManifest.xml")
    os.makedirs(android, exist_ok=True)
    with open(aapt_manifest, "w", encoding="utf-8") as f:
        f.write(re.sub(r'\s+android:foregroundServiceType="[^"]*"', "", open(manifest, encoding="utf-8").read()))
    apk = os.path.join(android, "resources.ap_")
    scratch = os.path.join(android, "r-scratch")
    shutil.rmtree(scratch, ignore_errors=True)
    os.makedirs(scratch)
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
           "-M", aapt_manifest, "-I", FRAMEWORK_RES, "-I", extra, "-F", apk,
           "-m", "-J", scratch, "--output-text-symbols", android]
    for r in [app_res] + aar_res + [os.path.dirname(os.path.dirname(ids_file))]:
        cmd += ["-S", r]
    assets = os.path.join(base, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    run(cmd)
    entries = read_rtxt(os.path.join(android, "R.txt"))
    gen = os.path.join(build, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    write_r(gen, a.package, entries, True)
    # Packages that use the app's R unqualified get the symbols their own files name.
    table = {(rt, name): (jt, value) for jt, rt, name, value in entries}
    src_root = os.path.join(base, "src", "main", "java")
    for pkg in a.extra_r.split():
        used = set()
        d = os.path.join(src_root, *pkg.split("."))
        for sub, _, names in os.walk(d):
            for n in names:
                if n.endswith((".java", ".kt")):
                    used.update(re.findall(r"\bR\.(\w+)\.(\w+)", open(os.path.join(sub, n), encoding="utf-8").read()))
        write_r(gen, pkg, [(table[k][0], k[0], k[1], table[k][1]) for k in sorted(used) if k in table], True)
    # Library R classes: their own symbols, with the app's values.
    libs = {}
    for d in main_aars:
        rtxt = os.path.join(d, "R.txt")
        if not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0:
            continue
        lib = libs.setdefault(aar_package(d), {})
        for jt, rt, name, _ in read_rtxt(rtxt):
            value = table[(rt, name)][1] if (rt, name) in table else ("{ }" if jt == "int[]" else "0")
            lib[(rt, name)] = (jt, rt, name, value)
    for pkg, lib in libs.items():
        write_r(gen, pkg, [lib[k] for k in sorted(lib)], False)
    cfg_dir = os.path.join(build, "test-classes", "com", "android", "tools")
    os.makedirs(cfg_dir, exist_ok=True)
    with open(os.path.join(cfg_dir, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_custom_package=%s\n" % a.package)
    copy_sources(base, build)


if __name__ == "__main__":
    main()
