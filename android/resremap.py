#!/usr/bin/env python3
"""Swaps the app package's type ids 0x01 and 0x03 back after aapt (shared/BUILD.md §3b).

aapt v1 insists that attr is type 0x01; the committed R files put anim at 0x7f01.. and attr at 0x7f03... pin_ids.py
pins them swapped, and this script swaps them back, in place, in resources.ap_ (resources.arsc and every compiled
XML file) and in the generated R.java files. Only the type byte changes, so every sorted order is kept.

usage: resremap.py RESOURCES_AP_ R_JAVA_DIR
"""
import os
import re
import struct
import sys
import zipfile

PKG = 0x7f
REF_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference, dynamic attribute


def swap_id(i):
    if (i >> 24) == PKG and ((i >> 16) & 0xff) in (1, 3):
        return (i & 0xff00ffff) | ((4 - ((i >> 16) & 0xff)) << 16)
    return i


def swap_u32(buf, off):
    struct.pack_into("<I", buf, off, swap_id(struct.unpack_from("<I", buf, off)[0]))


def swap_value(buf, off):  # Res_value: size u16, res0 u8, dataType u8, data u32
    if buf[off + 3] in REF_TYPES:
        swap_u32(buf, off + 4)


def chunks(buf, start, end):
    off = start
    while off < end:
        ctype, hsize, size = struct.unpack_from("<HHI", buf, off)
        yield off, ctype, hsize, size
        off += size


def fix_type(buf, off, hsize, size):
    entry_count, entries_start = struct.unpack_from("<II", buf, off + 12)
    flags = buf[off + 9]
    sparse = flags & 0x01
    for i in range(entry_count):
        if sparse:
            _idx, half = struct.unpack_from("<HH", buf, off + hsize + 4 * i)
            eoff = half * 4
        else:
            eoff = struct.unpack_from("<I", buf, off + hsize + 4 * i)[0]
            if eoff == 0xffffffff:
                continue
        e = off + entries_start + eoff
        esize, eflags = struct.unpack_from("<HH", buf, e)
        if eflags & 0x0001:  # complex: parent, count, then maps of (name, Res_value)
            swap_u32(buf, e + 8)
            count = struct.unpack_from("<I", buf, e + 12)[0]
            m = e + esize
            for _ in range(count):
                swap_u32(buf, m)
                swap_value(buf, m + 4)
                m += 12
        else:
            swap_value(buf, e + esize)


def fix_arsc(data):
    buf = bytearray(data)
    _t, hsize, size = struct.unpack_from("<HHI", buf, 0)
    for off, ctype, chsize, csize in chunks(buf, hsize, size):
        if ctype != 0x0200 or struct.unpack_from("<I", buf, off + 8)[0] != PKG:
            continue
        type_strings = struct.unpack_from("<I", buf, off + 268)[0]
        sp = off + type_strings  # string pool: header(8) count u32, styles u32, flags, strings start, styles start
        sp_hsize = struct.unpack_from("<H", buf, sp + 2)[0]
        o0, o2 = sp + sp_hsize, sp + sp_hsize + 8
        a, b = buf[o0:o0 + 4], buf[o2:o2 + 4]
        buf[o0:o0 + 4], buf[o2:o2 + 4] = b, a
        for coff, cctype, cchsize, ccsize in chunks(buf, off + chsize, off + csize):
            if cctype in (0x0201, 0x0202):
                if buf[coff + 8] in (1, 3):
                    buf[coff + 8] = 4 - buf[coff + 8]
                if cctype == 0x0201:
                    fix_type(buf, coff, cchsize, ccsize)
    return bytes(buf)


def fix_xml(data):
    buf = bytearray(data)
    if len(buf) < 8 or struct.unpack_from("<H", buf, 0)[0] != 0x0003:
        return data
    _t, hsize, size = struct.unpack_from("<HHI", buf, 0)
    for off, ctype, chsize, csize in chunks(buf, hsize, size):
        if ctype == 0x0180:  # resource map
            for p in range(off + chsize, off + csize, 4):
                swap_u32(buf, p)
        elif ctype == 0x0102:  # start element: node header, then attrExt
            ext = off + chsize
            astart, asize, acount = struct.unpack_from("<HHH", buf, ext + 8)
            for i in range(acount):
                swap_value(buf, ext + astart + i * asize + 12)
    return bytes(buf)


def fix_ap(path):
    tmp = path + ".tmp"
    with zipfile.ZipFile(path) as zin, zipfile.ZipFile(tmp, "w") as zout:
        for info in zin.infolist():
            data = zin.read(info.filename)
            if info.filename == "resources.arsc":
                data = fix_arsc(data)
            elif info.filename.endswith(".xml"):
                data = fix_xml(data)
            zout.writestr(info, data)
    os.replace(tmp, path)


def fix_java(folder):
    lit = re.compile(r"0x7f0([13])([0-9a-fA-F]{4})\b")
    for root, _, files in os.walk(folder):
        for f in files:
            if f == "R.java":
                p = os.path.join(root, f)
                text = open(p, encoding="utf-8").read()
                text = lit.sub(lambda m: "0x7f0" + ("3" if m.group(1) == "1" else "1") + m.group(2), text)
                open(p, "w", encoding="utf-8").write(text)


if __name__ == "__main__":
    fix_ap(sys.argv[1])
    fix_java(sys.argv[2])
