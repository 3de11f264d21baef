#!/usr/bin/env python3
"""Android step of the Maven build (generate-sources), run from the project root.

1. Unpacks the AARs that maven-dependency-plugin copied into target/aar: their classes go into
   target/classes (test-only AARs into target/test-classes), their res into the link below.
2. Links src/main/res with the AARs' res through Debian's aapt (v1) against framework-res.apk.
   The committed R.java keeps every value: each resource the app defines is pinned to its id
   there. aapt v1 insists that attr is type 0x01 while R.java gives 0x01 to anim and 0x04 to
   attr, so the link runs with those two type ids swapped and the result is swapped back in the
   compiled table, the compiled XML files, R.txt and the library R sources.
3. Fails on any resource whose linked id differs from the committed R.java.
4. Writes com/android/tools/test_config.properties for Robolectric.
"""
import glob, os, re, shutil, struct, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

PKG = "garage.ringtone.maker.audio.mp3.converter.pro"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
R_JAVA = os.path.join(ROOT, "src/main/java", *PKG.split("."), "R.java")
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
REF_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference, dynamic attribute


def swap(i):
    """Exchanges the app's type ids 0x01 and 0x04 (anim and attr)."""
    t = (i >> 16) & 0xFF
    if i >> 24 == 0x7F and t in (1, 4):
        return (i & 0xFF00FFFF) | ((5 - t) << 16)
    return i


def swap_text(s):
    return re.sub(r"0x7f0([14])([0-9a-f]{4})", lambda m: "0x7f0%d%s" % (5 - int(m.group(1)), m.group(2)), s)


def u16(b, o):
    return struct.unpack_from("<H", b, o)[0]


def u32(b, o):
    return struct.unpack_from("<I", b, o)[0]


def swap_at(b, o):
    struct.pack_into("<I", b, o, swap(u32(b, o)))


def fix_value(b, o):
    if b[o + 3] in REF_TYPES:
        swap_at(b, o + 4)


def patch_type(b, c):
    hs, count, start = u16(b, c + 2), u32(b, c + 12), u32(b, c + 16)
    for i in range(count):
        off = u32(b, c + hs + 4 * i)
        if off == 0xFFFFFFFF:
            continue
        e = c + start + off
        size, flags = u16(b, e), u16(b, e + 2)
        if flags & 1:  # a bag: parent, then count maps of (name, value)
            swap_at(b, e + 8)
            for m in range(u32(b, e + 12)):
                swap_at(b, e + size + 12 * m)
                fix_value(b, e + size + 12 * m + 4)
        else:
            fix_value(b, e + size)


def patch_package(b, p):
    hs, end, type_strings = u16(b, p + 2), p + u32(b, p + 4), p + u32(b, p + 268)
    head, groups, o = [], [], p + hs
    while o < end:
        ctype, csize = u16(b, o), u32(b, o + 4)
        if ctype == 0x0001 and o == type_strings:
            offs = o + u16(b, o + 2)
            a, d = u32(b, offs), u32(b, offs + 12)
            struct.pack_into("<I", b, offs, d)
            struct.pack_into("<I", b, offs + 12, a)
        if ctype in (0x0201, 0x0202):
            b[o + 8] = (5 - b[o + 8]) if b[o + 8] in (1, 4) else b[o + 8]
            if ctype == 0x0201:
                patch_type(b, o)
            else:
                groups.append([b[o + 8], bytearray()])
            groups[-1][1] += b[o:o + csize]
        else:
            head.append(bytes(b[o:o + csize]))
        o += csize
    groups.sort(key=lambda g: g[0])  # each spec with its types, in type id order again
    b[p + hs:end] = b"".join(head) + b"".join(bytes(g[1]) for g in groups)


def patch_arsc(data):
    b = bytearray(data)
    o = u16(b, 2)
    while o < len(b):
        if u16(b, o) == 0x0200:
            patch_package(b, o)
        o += u32(b, o + 4)
    return bytes(b)


def patch_xml(data):
    if len(data) < 8 or u16(data, 0) != 0x0003 or u16(data, 2) != 8:
        return data
    b = bytearray(data)
    o = 8
    while o < len(b):
        ctype, hs, csize = u16(b, o), u16(b, o + 2), u32(b, o + 4)
        if ctype == 0x0180:  # resource map: the attribute ids of the pool's first names
            for i in range((csize - hs) // 4):
                swap_at(b, o + hs + 4 * i)
        elif ctype == 0x0102:  # start element: each attribute's typed value
            ext = o + hs
            start, size, count = u16(b, ext + 8), u16(b, ext + 10), u16(b, ext + 12)
            for i in range(count):
                fix_value(b, ext + start + size * i + 12)
        elif ctype == 0x0104:
            fix_value(b, o + hs + 4)
        o += csize
    return bytes(b)


def committed_ids():
    ids, kind = {}, None
    for line in open(R_JAVA, encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = m.group(1)
        m = re.match(r"\s*public static final int (\w+) = (0x[0-9a-f]+);", line)
        if m and kind != "styleable":
            ids[(kind, m.group(1))] = int(m.group(2), 16)
    return ids


def defined_resources(res):
    """(type, name) of every resource under res: files, values entries and @+id names."""
    found = set()
    for d in sorted(os.listdir(res)):
        kind = d.split("-")[0]
        for f in sorted(os.listdir(os.path.join(res, d))):
            path = os.path.join(res, d, f)
            if kind != "values":
                found.add((kind, f.split(".")[0]))
            if f.endswith(".xml"):
                text = open(path, encoding="utf-8").read()
                found.update(("id", n) for n in re.findall(r'"@\+id/(\w+)"', text))
                if kind == "values":
                    for el in ET.parse(path).getroot():
                        tag = {"string-array": "array", "integer-array": "array"}.get(el.tag, el.tag)
                        found.add((el.get("type", tag), el.get("name")))
    return found


def unpack(aar, classes):
    out = os.path.join(T, "aar-x", os.path.basename(aar)[:-4])
    if not os.path.isdir(out):
        zipfile.ZipFile(aar).extractall(out)
        for values in glob.glob(os.path.join(out, "res", "values*", "*.xml")):
            text = open(values, encoding="utf-8").read()
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr\b[^>]*name="android:[^"]*"[^>]*>',
                          lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
            open(values, "w", encoding="utf-8").write(text)
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF")])
    return out


def main():
    main_aars = sorted(glob.glob(os.path.join(T, "aar", "main", "*.aar")))
    names = {os.path.basename(a) for a in main_aars}
    test_aars = [a for a in sorted(glob.glob(os.path.join(T, "aar", "all", "*.aar")))
                 if os.path.basename(a) not in names]
    libs = [unpack(a, os.path.join(T, "classes")) for a in main_aars]
    for a in test_aars:
        unpack(a, os.path.join(T, "test-classes"))

    # The app's res, with every resource it defines pinned to its committed id (anim/attr swapped).
    res = os.path.join(T, "res-app")
    shutil.rmtree(res, ignore_errors=True)
    shutil.copytree(os.path.join(ROOT, "src/main/res"), res)
    ids = committed_ids()
    defined = defined_resources(res)
    pins = ['<public type="attr" name="colorPrimary" id="0x7f010000"/>']
    pins += ['<public type="%s" name="%s" id="0x%08x"/>' % (k, n, swap(ids[(k, n.replace(".", "_"))]))
             for k, n in sorted(defined) if (k, n.replace(".", "_")) in ids]
    items = ['<item type="id" name="%s"/>' % n for k, n in sorted(defined) if k == "id" and (k, n) in ids]
    with open(os.path.join(res, "values", "public.xml"), "w", encoding="utf-8") as f:
        f.write("<resources>\n%s\n%s\n</resources>\n" % ("\n".join(items), "\n".join(pins)))

    packages = []
    for lib in libs:
        m = re.search(r'package="([^"]+)"', open(os.path.join(lib, "AndroidManifest.xml"), encoding="utf-8").read())
        if m and m.group(1) not in packages:
            packages.append(m.group(1))
    gen = os.path.join(T, "aapt-r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors", "-M", MANIFEST,
           "-I", FRAMEWORK, "-S", res]
    cmd += [x for lib in libs if os.path.isdir(os.path.join(lib, "res")) for x in ("-S", os.path.join(lib, "res"))]
    cmd += ["-F", os.path.join(T, "linked.ap_"), "-J", gen, "--output-text-symbols", gen]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    subprocess.run(cmd, check=True)

    with zipfile.ZipFile(os.path.join(T, "linked.ap_")) as zin, \
            zipfile.ZipFile(os.path.join(T, "app.apk"), "w") as zout:
        for info in zin.infolist():
            data = zin.read(info)
            if info.filename == "resources.arsc":
                data = patch_arsc(data)
            elif info.filename.endswith(".xml"):
                data = patch_xml(data)
            zout.writestr(info, data)

    # Library R classes from the same table (Debian's aapt writes one R.java, whatever the
    # package): each library package gets every symbol of R.txt. The app's R is the committed one.
    linked = swap_text(open(os.path.join(gen, "R.txt"), encoding="utf-8").read())
    open(os.path.join(T, "R.txt"), "w", encoding="utf-8").write(linked)
    classes = {}
    for line in linked.splitlines():
        java, kind, name, value = line.split(" ", 3)
        classes.setdefault(kind, []).append("    public static final %s %s = %s;" % (java, name, value))
    body = "".join("  public static final class %s {\n%s\n  }\n" % (k, "\n".join(v)) for k, v in classes.items())
    out = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(out, ignore_errors=True)
    for package in packages:
        os.makedirs(os.path.join(out, *package.split(".")))
        with open(os.path.join(out, *package.split("."), "R.java"), "w", encoding="utf-8") as f:
            f.write("package %s;\n\npublic final class R {\n%s}\n" % (package, body))

    wrong, defined = [], {(k, n.replace(".", "_")) for k, n in defined}
    for line in linked.splitlines():
        m = re.match(r"int (\w+) (\w+) (0x[0-9a-f]+)$", line)
        kn = m and (m.group(1), m.group(2))
        if kn in defined and kn in ids and ids[kn] != int(m.group(3), 16):
            wrong.append("%s/%s linked 0x%s, R.java says 0x%08x" % (m.group(1), m.group(2), m.group(3)[2:], ids[(m.group(1), m.group(2))]))
    wrong += ["%s/%s is defined but did not link" % kn for kn in sorted(defined)
              if kn in ids and ("int %s %s " % kn) not in linked]
    if wrong:
        sys.exit("resource ids differ from the committed R.java:\n  " + "\n  ".join(wrong))

    conf = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (MANIFEST, os.path.join(T, "app.apk"), PKG))


if __name__ == "__main__":
    main()
