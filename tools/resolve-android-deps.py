#!/usr/bin/env python3
"""Resolve Android/KMP dependencies the way Gradle would and write them as a flat,
fully pinned <dependencies> block into pom.xml (between the GENERATED markers).

Why: AndroidX POMs on Maven Central are written for Gradle. They declare AAR
dependencies without <type>aar</type>, use exact ranges like [1.7.8] on KMP root
artifacts (androidx.compose.ui:ui-text) whose -android artifact is what exists,
and Maven picks nearest instead of highest versions. Gradle module metadata
(.module files, also on Central) has the real graph, so we read that.

Run only when tools/deps.txt changes (a developer step, not a CI step):
    python3 tools/resolve-android-deps.py
Input  tools/deps.txt: one "group:artifact:version [scope]" per line
       (scope: compile (default), test, provided).
Files are fetched with Maven itself (mvn dependency:get) into ~/.m2.
Artifacts with no .module file are emitted as ordinary Maven dependencies
(Maven resolves their transitive deps); .module ones are emitted with all
transitive deps excluded, since their full closure is listed here.
"""
import json, os, re, subprocess, sys, xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
M2 = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
DEP_PLUGIN = "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:get"


def path(g, a, v, ext):
    return os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.{ext}")


def fetch(g, a, v, ext):
    p = path(g, a, v, ext)
    if os.path.exists(p):
        return p
    if os.path.exists(p + ".lastUpdated") and not os.environ.get("RETRY"):
        return None
    subprocess.run(["mvn", "-B", "-q", DEP_PLUGIN, f"-Dartifact={g}:{a}:{v}:{ext}", "-Dtransitive=false"],
                   stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    return p if os.path.exists(p) else None


def vkey(v):
    parts = []
    for t in re.split(r"[.\-]", v):
        if t.isdigit():
            parts.append((2, int(t), ""))
        else:  # alpha/beta/rc sort below release
            parts.append((1 if t.lower() not in ("final", "release") else 3, 0, t))
    return parts


def vmax(a, b):
    if a is None:
        return b
    ka, kb = vkey(a), vkey(b)
    # pad: 1.0 < 1.0.1 ; 1.0-rc01 < 1.0
    n = max(len(ka), len(kb))
    ka += [(1.5, 0, "")] * (n - len(ka))
    kb += [(1.5, 0, "")] * (n - len(kb))
    return a if ka >= kb else b


def pom_deps(pp, version):
    """Runtime dependencies of a POM without .module; open=True if some could not be pinned."""
    ns = "{http://maven.apache.org/POM/4.0.0}"
    try:
        root = ET.parse(pp).getroot()
    except Exception:
        return [], True
    props = {"project.version": version, "version": version}
    pe = root.find(ns + "properties")
    if pe is not None:
        for c in pe:
            props[c.tag.replace(ns, "")] = (c.text or "").strip()
    sub = lambda t: re.sub(r"\$\{([^}]*)\}", lambda m: props.get(m.group(1), m.group(0)), t or "")
    deps, open_ = [], False
    for d in root.findall(f"{ns}dependencies/{ns}dependency"):
        get = lambda t: sub((d.find(ns + t).text if d.find(ns + t) is not None else "").strip())
        if get("scope") in ("test", "provided", "system") or get("optional") == "true":
            continue
        g, a, v = get("groupId"), get("artifactId"), get("version").strip("[]")
        if not v or "$" in v or "," in v or "$" in g:
            open_ = True
            continue
        deps.append((g, a, v))
    return deps, open_


def pick_variant(mod):
    best = None
    for var in mod.get("variants", []):
        at = var.get("attributes", {})
        if at.get("org.gradle.usage") != "java-runtime" or at.get("org.gradle.category", "library") != "library":
            continue
        plat = at.get("org.jetbrains.kotlin.platform.type")
        rank = {"androidJvm": 0, "jvm": 1, None: 2}.get(plat, 9)
        if rank < 9 and (best is None or rank < best[0]):
            best = (rank, var)
    return best[1] if best else None


def platform_versions(g, a, v):
    """Versions a BOM/platform manages: its .module constraints, else its POM dependencyManagement."""
    out = {}
    if not v:
        return out
    mp = fetch(g, a, v, "module")
    if mp:
        for var in json.load(open(mp)).get("variants", []):
            for c in var.get("dependencyConstraints", []):
                ver = c.get("version", {})
                vv = ver.get("requires") or ver.get("strictly")
                if vv:
                    out[(c["group"], c["module"])] = vv
        return out
    pp = fetch(g, a, v, "pom")
    if pp:
        ns = "{http://maven.apache.org/POM/4.0.0}"
        root = ET.parse(pp).getroot()
        for d in root.findall(f"{ns}dependencyManagement/{ns}dependencies/{ns}dependency"):
            vv = (d.findtext(ns + "version") or "").replace("${project.version}", v)
            if vv and "$" not in vv:
                out[(d.findtext(ns + "groupId"), d.findtext(ns + "artifactId"))] = vv
    return out


META = {}  # (g,a,v) -> dict(kind, type, deps, constraints, redirect)


def load(g, a, v):
    key = (g, a, v)
    if key in META:
        return META[key]
    info = None
    mp = fetch(g, a, v, "module")
    if mp:
        mod = json.load(open(mp))
        var = pick_variant(mod)
        if var is None:
            info = {"kind": "none"}
        elif "available-at" in var:
            r = var["available-at"]
            info = {"kind": "redirect", "to": (r["group"], r["module"], r["version"])}
        else:
            files = [f["name"] for f in var.get("files", [])]
            typ = "aar" if any(f.endswith(".aar") for f in files) else ("jar" if files else "pom")
            deps, cons, managed = [], [], {}
            for d in var.get("dependencies", []):
                if d.get("attributes", {}).get("org.gradle.category") in ("platform", "enforced-platform"):
                    ver = d.get("version", {})
                    managed.update(platform_versions(d["group"], d["module"], ver.get("requires") or ver.get("strictly")))
            for d in var.get("dependencies", []):
                if d.get("attributes", {}).get("org.gradle.category") in ("platform", "enforced-platform"):
                    continue
                ver = d.get("version") or {}
                vv = ver.get("strictly") or ver.get("requires") or ver.get("prefer") or managed.get((d["group"], d["module"]))
                if vv:
                    deps.append((d["group"], d["module"], vv.strip("[]")))
                else:
                    print(f"warning: {g}:{a}:{v}: no version for {d['group']}:{d['module']}", file=sys.stderr)
            for d in var.get("dependencyConstraints", []):
                ver = d.get("version", {})
                vv = ver.get("strictly") or ver.get("requires") or ver.get("prefer")
                if vv:
                    cons.append((d["group"], d["module"], vv.strip("[]")))
            info = {"kind": "module", "type": typ, "deps": deps, "cons": cons}
    else:
        pp = fetch(g, a, v, "pom")
        if pp:
            try:
                pk = ET.parse(pp).getroot().find("{http://maven.apache.org/POM/4.0.0}packaging")
                pk = pk.text if pk is not None else "jar"
            except Exception:
                pk = "jar"
            info = {"kind": "pom", "type": "aar" if pk == "aar" else ("pom" if pk == "pom" else "jar")}
            info["deps"], info["open"] = pom_deps(pp, v)
        else:
            # KMP root not served: try the -android, then the -jvm artifact
            for suf in ("-android", "-jvm"):
                if (fetch(g, a + suf, v, "module") or fetch(g, a + suf, v, "pom")):
                    info = {"kind": "redirect", "to": (g, a + suf, v)}
                    break
            else:
                info = {"kind": "missing"}
    META[key] = info
    return info


import fnmatch
PINS = []
WHY = {}


def pinned(g, a, v):
    for glob, pv in PINS:
        if fnmatch.fnmatch(g if ":" not in glob else f"{g}:{a}", glob):
            return pv
    return v


def main():
    roots, pins = [], []
    for line in open(os.path.join(ROOT, "tools", "deps.txt")):
        line = line.split("#")[0].strip()
        if not line:
            continue
        parts = line.split()
        if parts[0] == "pin":  # pin GROUP_GLOB VERSION: every module of those groups gets exactly VERSION
            pins.append((parts[1], parts[2]))
            continue
        g, a, v = parts[0].split(":")[:3]
        roots.append((g, a, v, parts[1] if len(parts) > 1 else "compile"))

    PINS.extend(pins)
    roots = [(g, a, pinned(g, a, v), s) for g, a, v, s in roots]
    sel = {}
    for g, a, v, _ in roots:
        sel[(g, a)] = vmax(sel.get((g, a)), v)
    pool = ThreadPoolExecutor(6)
    for it in range(20):
        req = {(g, a): v for g, a, v, _ in roots}
        scope = {}
        nodes = {}
        order = [(g, a, s) for g, a, _, s in roots]
        seen = set()
        while order:
            # prefetch the frontier in parallel
            list(pool.map(lambda x: load(x[0], x[1], sel.get((x[0], x[1])) or req[(x[0], x[1])]), order))
            nxt = []
            for g, a, s in order:
                v = sel.get((g, a)) or req[(g, a)]
                rank = {"provided": 0, "compile": 1, "test": 2}
                if (g, a) in seen and rank[scope[(g, a)]] <= rank[s]:
                    continue
                seen.add((g, a))
                scope[(g, a)] = s if (g, a) not in scope or rank[s] < rank[scope[(g, a)]] else scope[(g, a)]
                info = load(g, a, v)
                while info["kind"] == "redirect":
                    tg, ta, tv = info["to"]
                    nodes.setdefault((g, a), None)
                    nodes[(g, a)] = ("redirect", (tg, ta))
                    req[(tg, ta)] = vmax(req.get((tg, ta)), pinned(tg, ta, tv))
                    g, a, v = tg, ta, sel.get((tg, ta)) or req[(tg, ta)]
                    seen.add((g, a))
                    scope[(g, a)] = s if (g, a) not in scope or rank[s] < rank[scope[(g, a)]] else scope[(g, a)]
                    info = load(g, a, v)
                nodes[(g, a)] = ("node", info)
                if info["kind"] in ("module", "pom"):
                    for dg, da, dv in info["deps"]:
                        pv = pinned(dg, da, dv)
                        if pv != dv:
                            WHY.setdefault((dg, da), set()).add(f"{g}:{a}:{v} wants {dv}")
                        req[(dg, da)] = vmax(req.get((dg, da)), pv)
                        nxt.append((dg, da, "provided" if s == "provided" else s))
            order = nxt
        # constraints (Gradle aligns versions of modules that are in the graph)
        for (g, a), (kind, info) in list(nodes.items()):
            if kind == "node" and info["kind"] == "module":
                for cg, ca, cv in info["cons"]:
                    if (cg, ca) in nodes:
                        req[(cg, ca)] = vmax(req.get((cg, ca)), pinned(cg, ca, cv))
        newsel = {k: req[k] for k in nodes if k in req}
        if newsel == sel:
            break
        sel = newsel
    else:
        print("warning: versions did not settle", file=sys.stderr)

    out, missing = [], []
    for (g, a), (kind, info) in sorted(nodes.items()):
        if kind != "node":
            continue
        v = sel[(g, a)]
        if info["kind"] in ("missing", "none"):
            missing.append(f"{g}:{a}:{v}")
            continue
        if info["type"] == "pom":
            continue
        s = scope[(g, a)]
        lines = [f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"]
        if info["type"] == "aar":
            lines.append("<type>aar</type>")
        if s != "compile":
            lines.append(f"<scope>{s}</scope>")
        if not info.get("open"):
            lines.append("<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>")
        lines.append("</dependency>")
        out.append("".join(lines))
    pom = os.path.join(ROOT, "pom.xml")
    text = open(pom).read()
    begin, end = "<!-- BEGIN GENERATED by tools/resolve-android-deps.py -->", "<!-- END GENERATED -->"
    i, j = text.index(begin) + len(begin), text.index(end)
    text = text[:i] + "\n" + "\n".join(out) + "\n    " + text[j:]
    open(pom, "w").write(text)
    print(f"{len(out)} dependencies written to pom.xml", file=sys.stderr)
    if os.environ.get("WHY"):
        for k, w in sorted(WHY.items()):
            print("pinned", ":".join(k), "though", "; ".join(sorted(w)), file=sys.stderr)
    for m in missing:
        print("NOT FOUND on Central:", m, file=sys.stderr)
    return 1 if missing else 0


if __name__ == "__main__":
    sys.exit(main())
