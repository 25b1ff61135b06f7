#!/usr/bin/env python3
"""Copies the source folders the app compiles so far into one source root.

usage: select_sources.py SRC_ROOT DEST "folder folder/. !folder ..."
A folder takes all files below it; "folder/." only its own files; "!folder" leaves a folder (and below) out;
a file takes that file alone.
"""
import os
import shutil
import sys

src, dest, spec = sys.argv[1], sys.argv[2], sys.argv[3].split()
take = [s for s in spec if not s.startswith("!")]
leave = [s[1:].rstrip("/") + "/" for s in spec if s.startswith("!")]
shutil.rmtree(dest, ignore_errors=True)
for entry in take:
    own_only = entry.endswith("/.")
    folder = entry[:-2] if own_only else entry
    base = os.path.join(src, folder)
    if os.path.isfile(base):
        os.makedirs(os.path.dirname(os.path.join(dest, entry)), exist_ok=True)
        shutil.copy2(base, os.path.join(dest, entry))
        continue
    if not os.path.isdir(base):
        sys.exit(f"select_sources: no folder {folder}")
    for root, dirs, files in os.walk(base):
        rel = os.path.relpath(root, src)
        if any((rel + "/").startswith(l) for l in leave):
            continue
        for f in files:
            if f.endswith((".kt", ".java")):
                os.makedirs(os.path.join(dest, rel), exist_ok=True)
                shutil.copy2(os.path.join(root, f), os.path.join(dest, rel, f))
        if own_only:
            break
