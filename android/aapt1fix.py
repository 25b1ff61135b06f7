#!/usr/bin/env python3
"""Copies resource folders, rewriting what Debian's aapt v1 rejects (meaning kept; see shared/BUILD.md §3a).

usage: aapt1fix.py OUT_DIR NAME=RES_DIR [NAME=RES_DIR ...]   -> OUT_DIR/NAME/<res files>
"""
import os
import re
import shutil
import sys

ID_TAG = re.compile(r'<id(\s+name="[^"]+")\s*/>|<id(\s+name="[^"]+")\s*>\s*</id>')
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
FRACTION_DIMEN = re.compile(r'<dimen(\s+name="[^"]+")\s*>([^<]*%)</dimen>')
STYLEABLE = re.compile(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', re.S)
ATTR = re.compile(r'<attr\b([^>]*?)(/>|>.*?</attr>)', re.S)


def fix_styleable(m):
    seen = set()

    def one(a):
        attrs, rest = a.group(1), a.group(2)
        name = re.search(r'name="([^"]+)"', attrs).group(1)
        if name in seen:
            return ""
        seen.add(name)
        if name.startswith("android:"):
            attrs = re.sub(r'\s+format="[^"]*"', "", attrs)
        return "<attr" + attrs + rest

    return m.group(1) + ATTR.sub(one, m.group(2)) + m.group(3)


def main():
    out, pairs = sys.argv[1], [a.split("=", 1) for a in sys.argv[2:]]
    files = []
    macros = {}
    for name, res in pairs:
        for root, _, names in os.walk(res):
            for f in names:
                files.append((name, res, os.path.join(root, f)))
                if f.endswith(".xml") and os.path.basename(root).startswith("values"):
                    with open(os.path.join(root, f), encoding="utf-8") as fh:
                        macros.update((k, v.strip()) for k, v in MACRO.findall(fh.read()))
    for _ in range(5):  # macros may name other macros
        macros = {k: re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), v) for k, v in macros.items()}
    for name, res, path in files:
        rel = os.path.relpath(path, res)
        folder = rel.split(os.sep)[0]
        target = os.path.join(out, name, rel)
        alias = None
        if folder.startswith("navigation"):  # aapt v1 has no navigation type: keep it as an alias to an xml file
            graph = os.path.splitext(os.path.basename(rel))[0]
            qual = folder[len("navigation"):]
            target = os.path.join(out, name, "xml" + qual, "navigation__" + graph + ".xml")
            alias = (os.path.join(out, name, "values" + qual, "navigation__aliases.xml"), graph)
        os.makedirs(os.path.dirname(target), exist_ok=True)
        if not path.endswith(".xml"):
            shutil.copy2(path, target)
            continue
        with open(path, encoding="utf-8") as fh:
            text = fh.read()
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
        if folder.startswith("values"):
            text = ID_TAG.sub(lambda m: '<item type="id"' + (m.group(1) or m.group(2)) + '/>', text)
            text = MACRO.sub("", text)
            text = FRACTION_DIMEN.sub(r'<item type="dimen" format="fraction"\1>\2</item>', text)
            text = STYLEABLE.sub(fix_styleable, text)
        else:
            text = text.replace('="@id/', '="@+id/')
        with open(target, "w", encoding="utf-8") as fh:
            fh.write(text)
        if alias:
            os.makedirs(os.path.dirname(alias[0]), exist_ok=True)
            first = not os.path.exists(alias[0])
            with open(alias[0], "a", encoding="utf-8") as fh:
                fh.write(('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' if first else "")
                         + f'<item type="navigation" name="{alias[1]}">@xml/navigation__{alias[1]}</item>\n')
    for name, _ in pairs:  # close the alias files
        for root, _, names in os.walk(os.path.join(out, name)):
            if "navigation__aliases.xml" in names:
                with open(os.path.join(root, "navigation__aliases.xml"), "a", encoding="utf-8") as fh:
                    fh.write("</resources>\n")


if __name__ == "__main__":
    main()
