#!/usr/bin/env python3
"""Usage: library-res.py <target dir> <framework-res.apk>
Copies the res/ of each AAR in <target>/aar into <target>/library-res, in a form Debian's aapt (v1, API 29
framework) accepts, and writes the aapt arguments that add them to the app's resources (aapt.properties:
library.res, a -S for each; library.packages, each library's package, for one R each)."""
import os, re, shutil, subprocess, sys, zipfile

target, framework = sys.argv[1], sys.argv[2]
out = os.path.join(target, "library-res")
shutil.rmtree(out, ignore_errors=True)
# Folders for API levels above the framework's (values-v31, ...) name resources it lacks: they are left out.
api = int(re.search(r"versionCode='(\d+)'", subprocess.run(["aapt", "dump", "badging", framework],
                                                           capture_output=True, text=True).stdout).group(1))
def wanted(n):
    v = re.search(r"-v(\d+)/", n)
    return n.startswith("res/") and not n.endswith("/") and not (v and int(v.group(1)) > api)

dirs, packages = [], []
for aar in sorted(os.listdir(os.path.join(target, "aar"))):
    with zipfile.ZipFile(os.path.join(target, "aar", aar)) as z:
        names = [n for n in z.namelist() if wanted(n)]
        if not names:
            continue
        d = os.path.join(out, aar[:-4])
        z.extractall(d, names)
        dirs.append(os.path.join(d, "res"))
        packages.append(re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1))

# The framework's attributes: an android: attribute the API 29 framework lacks (lStar, ...) is dropped.
dump = subprocess.run(["aapt", "dump", "resources", framework], capture_output=True, text=True).stdout
known = set(re.findall(r"android:attr/(\w+)", dump))
def unknown(m):
    return m.group(1) not in known

files = [os.path.join(r, f) for d in dirs for r, _, fs in os.walk(d) for f in fs if f.endswith(".xml")]
texts = {f: open(f, encoding="utf-8").read() for f in files}
# <macro> (aapt2 only): each @macro/name becomes the macro's value.
macros = dict(m for t in texts.values() for m in re.findall(r'<macro name="(\w+)">([^<]*)</macro>', t))
# An attribute that no library here declares (drawerlayout's, not in the build) can't be read: its items go.
declared = set(re.findall(r'<attr\b[^>]*?\bname="(\w+)"', "".join(texts.values())))
def expand(m):
    v = macros[m.group(1)]
    return re.sub(r"@macro/(\w+)", expand, v)

for f, t in texts.items():
    t = re.sub(r'\s*<macro name="\w+">[^<]*</macro>', "", t)
    t = re.sub(r"@macro/(\w+)", expand, t)
    if "/values" not in f:  # aapt v1 needs "@+id" where an id is first named
        t = t.replace('"@id/', '"@+id/')
    t = re.sub(r'<dimen (name="\w+")>([\d.]+%)</dimen>', r'<item \1 type="dimen">\2</item>', t)  # a fraction
    t = re.sub(r"<id (name=\"\w+\")\s*/>", r'<item type="id" \1/>', t)
    t = re.sub(r'\s*<item name="android:(\w+)">.*?</item>', lambda m: "" if unknown(m) else m.group(0), t, flags=re.S)
    t = re.sub(r'\s*<item name="(\w+)">.*?</item>', lambda m: m.group(0) if m.group(1) in declared else "", t, flags=re.S)
    # In a styleable it becomes an attribute of the app named android_X, so the library's R keeps the field
    # (Styleable_android_X) that its code reads; nothing sets it, so its format does not matter.
    t = re.sub(r'<attr name="android:(\w+)"\s*/>', lambda m: '<attr name="android_%s" format="string"/>' % m.group(1) if unknown(m) else m.group(0), t)
    t = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: "" if unknown(m) else m.group(0), t)
    # A styleable that gives a framework attribute a format declares it a second time.
    t = re.sub(r'<attr format="\w+" (name="android:\w+")', r"<attr \1", t)
    if t != texts[f]:
        open(f, "w", encoding="utf-8").write(t)

with open(os.path.join(out, "aapt.properties"), "w") as a:
    a.write("library.res=" + " ".join("-S " + d for d in dirs) + "\nlibrary.packages=" + ":".join(packages) + "\n")
