#!/usr/bin/env python3
"""Writes an R class for each library package without a committed R, with only the names of its R.txt and the
numbers of the app's resource table (shared/BUILD.md §3c).

usage: r_classes.py APP_R_JAVA OUT_DIR LOG AAR_DIR [AAR_DIR ...] -- COMMITTED_PACKAGE [...]
"""
import os
import re
import sys


def app_fields(path):
    fields, kind = {}, None
    text = open(path, encoding="utf-8").read()
    for m in re.finditer(r'public static final class (\w+)|public static final (int(?:\[\])?) (\w+)\s*=\s*(\{.*?\}|[^;]+);', text, re.S):
        if m.group(1):
            kind = m.group(1)
        else:
            fields[(kind, m.group(3))] = (m.group(2), " ".join(m.group(4).split()))
    return fields


def main():
    sep = sys.argv.index("--")
    app_r, out, log, aar_dirs, skip = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4:sep], set(sys.argv[sep + 1:])
    fields = app_fields(app_r)
    wanted = {}
    for d in aar_dirs:
        manifest, rtxt = os.path.join(d, "AndroidManifest.xml"), os.path.join(d, "R.txt")
        if not (os.path.exists(manifest) and os.path.exists(rtxt)):
            continue
        pkg = re.search(r'package="([\w.]+)"', open(manifest, encoding="utf-8").read()).group(1)
        if pkg in skip:
            continue
        names = wanted.setdefault(pkg, set())
        for line in open(rtxt, encoding="utf-8"):
            parts = line.split()
            if len(parts) >= 3:
                names.add((parts[1], parts[2]))
    missing = []
    for pkg, names in sorted(wanted.items()):
        kinds = {}
        for kind, name in sorted(names):
            if (kind, name) in fields:
                kinds.setdefault(kind, []).append((name,) + fields[(kind, name)])
            else:
                missing.append(f"{pkg} {kind}/{name}")
        body = "".join(
            f"  public static final class {k} {{\n" + "".join(
                f"    public static {t} {n} = {v};\n" for n, t, v in entries) + "  }\n"
            for k, entries in sorted(kinds.items()))
        folder = os.path.join(out, *pkg.split("."))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as fh:
            fh.write(f"package {pkg};\n\npublic final class R {{\n{body}}}\n")
    with open(log, "w") as fh:
        fh.write("\n".join(missing) + "\n")
    print(f"r_classes: {len(wanted)} library R classes, {len(missing)} names left out (see {log})")


if __name__ == "__main__":
    main()
