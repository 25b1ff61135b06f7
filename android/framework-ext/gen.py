#!/usr/bin/env python3
"""Writes res/values/{values,public}.xml of framework-ext: the public android: names that the libraries' resources use
and Debian's framework-res.apk (API 29) lacks, at their real ids from android-all's android.R (shared/BUILD.md §3a).

usage: gen.py ANDROID_ALL_JAR     (run once; the output is committed)
"""
import os
import re
import subprocess
import sys

ATTRS = {"lStar": "float"}
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def fields(jar, cls):
    out = subprocess.run(["javap", "-classpath", jar, "-constants", cls], capture_output=True, text=True, check=True).stdout
    return {m.group(1): int(m.group(2)) for m in re.finditer(r"static final int (\w+) = (-?\d+);", out)}


def main():
    jar = sys.argv[1]
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    have = set(re.findall(r"spec resource 0x\w+ android:color/(\w+):", dump))
    colors = {n: i for n, i in fields(jar, "android.R$color").items() if n not in have}
    attrs = {n: i for n, i in fields(jar, "android.R$attr").items() if n in ATTRS}
    here = os.path.join(os.path.dirname(os.path.abspath(__file__)), "res", "values")
    with open(os.path.join(here, "values.xml"), "w") as fh:
        fh.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        fh.writelines(f'    <attr name="{n}" format="{ATTRS[n]}" />\n' for n in sorted(attrs))
        fh.writelines(f'    <color name="{n}">#ff000000</color>\n' for n in sorted(colors))
        fh.write("</resources>\n")
    with open(os.path.join(here, "public.xml"), "w") as fh:
        fh.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        fh.writelines(f'    <public type="attr" name="{n}" id="{i:#010x}" />\n' for n, i in sorted(attrs.items(), key=lambda x: x[1]))
        fh.writelines(f'    <public type="color" name="{n}" id="{i:#010x}" />\n' for n, i in sorted(colors.items(), key=lambda x: x[1]))
        fh.write("</resources>\n")
    print(f"framework-ext: {len(attrs)} attrs, {len(colors)} colors")


if __name__ == "__main__":
    main()
