#!/usr/bin/env python3
"""Pins every committed R id whose resource exists (shared/BUILD.md §3b).

usage: pin_ids.py OUT_VALUES_DIR UNPINNED_TXT RES_DIR [RES_DIR ...] -- R.java [R.java ...]
Writes OUT_VALUES_DIR/public.xml and pinned_ids.xml. aapt v1 needs attr as type 0x01: attr and anim are pinned with
their type bytes swapped (0x01 <-> 0x03); resremap.py swaps them back after aapt.
"""
import os
import re
import sys

FIELD = re.compile(r'public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;')
CLASS = re.compile(r'public static final class (\w+)')
STATIC_ASSIGN = re.compile(r'^\s*(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;')  # ids set in a static { } block
VALUE_DEF = re.compile(r'<(\w[\w-]*)\b([^>]*\bname="[^"]+"[^>]*)>')
STYLEABLE = re.compile(r'<declare-styleable\b.*?</declare-styleable>', re.S)
ATTR_REF = re.compile(r'<attr\s+name="[^"]+"\s*/>')  # inside a styleable: a use, not a definition


def swap(i):
    t = (i >> 16) & 0xff
    return (i & 0xff00ffff) | ({1: 3, 3: 1}.get(t, t) << 16)


def committed(paths):
    ids = {}
    for p in paths:
        kind = None
        for line in open(p, encoding="utf-8"):
            c = CLASS.search(line)
            if c:
                kind = c.group(1)
                continue
            f = FIELD.search(line) or STATIC_ASSIGN.match(line)
            if f and kind and kind != "styleable":
                value = int(f.group(2), 0)
                old = ids.setdefault((kind, f.group(1)), value)
                if old != value:
                    sys.exit(f"pin_ids: {kind}/{f.group(1)} committed as {old:#x} and {value:#x}")
    return ids


def defined(res_dirs):
    names = {}
    for res in res_dirs:
        for folder in os.listdir(res):
            kind = folder.split("-")[0]
            for f in os.listdir(os.path.join(res, folder)):
                path = os.path.join(res, folder, f)
                if kind != "values":
                    names.setdefault((kind, f.split(".")[0]), f.split(".")[0])
                    continue
                text = open(path, encoding="utf-8").read()
                text = STYLEABLE.sub(lambda m: ATTR_REF.sub("", m.group(0)), text)
                for tag, attrs in VALUE_DEF.findall(text):
                    name = re.search(r'\bname="([^"]+)"', attrs).group(1)
                    if tag == "item":
                        t = re.search(r'\btype="(\w+)"', attrs)
                        tag = t.group(1) if t else None
                    elif tag in ("string-array", "integer-array", "array"):
                        tag = "array"
                    elif tag == "declare-styleable":
                        tag = "styleable"
                    if tag and not name.startswith("android:"):
                        names.setdefault((tag, name.replace(".", "_")), name)
    return names


def main():
    sep = sys.argv.index("--")
    out, unpinned_txt, res_dirs, r_files = sys.argv[1], sys.argv[2], sys.argv[3:sep], sys.argv[sep + 1:]
    ids = committed(r_files)
    names = defined(res_dirs)
    public, unpinned = [], []
    for (kind, field), value in sorted(ids.items(), key=lambda kv: kv[1]):
        if kind == "id" or (kind, field) in names:
            public.append(f'  <public type="{kind}" name="{names.get((kind, field), field)}" id="{swap(value):#010x}"/>')
        else:
            unpinned.append(f"{kind}/{field} {value:#010x}")
    # a type with no pinned entry yet would take any free type id, so one of its library resources anchors it
    pinned_kinds = {p.split('"')[1] for p in public}
    for kind in sorted({k for k, _ in ids} - pinned_kinds):
        values = [v for (k, _), v in ids.items() if k == kind]
        free = sorted(n for (k, f), n in names.items() if k == kind and (k, f) not in ids)
        if free:
            public.append(f'  <public type="{kind}" name="{free[0]}" id="{swap(max(values) + 1):#010x}"/>')
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "public.xml"), "w") as fh:
        fh.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + "\n".join(public) + "\n</resources>\n")
    with open(os.path.join(out, "pinned_ids.xml"), "w") as fh:
        fh.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
                 + "".join(f'  <item type="id" name="{f}"/>\n' for (k, f) in sorted(ids) if k == "id") + "</resources>\n")
    with open(unpinned_txt, "w") as fh:
        fh.write("\n".join(unpinned) + ("\n" if unpinned else ""))
    print(f"pin_ids: {len(public)} of {len(ids)} committed ids pinned, {len(unpinned)} wait for their resources")


if __name__ == "__main__":
    main()
