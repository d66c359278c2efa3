#!/usr/bin/env python3
"""Compute the full dependency closure of Android (AAR/JAR) roots with Gradle's
"highest version wins" rule, reading POMs from the local Maven repo (fetched in
batches with `mvn dependency:resolve`).  Prints a flat <dependencies> block in
which every artifact is declared with its real type (aar/jar) and an `*:*`
exclusion, so Maven never has to resolve AndroidX ranges like [1.7.0,1.7.0]
or type-less AAR references (material, hilt-android POMs omit <type>aar</type>).

usage: aar_closure.py roots.txt --pom module/pom.xml --order module/aar-order.txt [--exclude other/aar-order.txt.all]
  (roots.txt: G:A:V per line, # comments).  Rewrites the block between the BEGIN/END GENERATED markers
  of --pom, writes the AAR list (dependents first) to --order and the full closure to --order.all.
"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

M2 = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"

def pom_path(g, a, v):
    return os.path.join(M2, *g.split("."), a, v, f"{a}-{v}.pom")

def fetch(gavs):
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not gavs:
        return
    deps = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>"
                   f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
                   for g, a, v in gavs)
    d = tempfile.mkdtemp()
    with open(os.path.join(d, "pom.xml"), "w") as f:
        f.write(f'<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                f'<groupId>tmp</groupId><artifactId>tmp</artifactId><version>1</version><packaging>pom</packaging>'
                f'<dependencies>{deps}</dependencies></project>')
    r = subprocess.run(["mvn", "-q", "-B", "-U", "-f", os.path.join(d, "pom.xml"), "dependency:resolve"],
                       capture_output=True, text=True)
    if r.returncode != 0:
        missing = [x for x in gavs if subprocess.run(["mvn", "-q", "-B", "-U", "dependency:get", "-Dtransitive=false",
                   "-Dartifact=%s:%s:%s:pom" % x], capture_output=True, cwd=d).returncode != 0]
        sys.stderr.write("NOT SERVED: %s\n" % " ".join(":".join(x) for x in missing))
        raise SystemExit("mvn failed fetching poms")

def t(e, name):
    x = e.find(NS + name)
    return x.text.strip() if x is not None and x.text else None

_cache = {}
SKIP = set()
PIN = {}
def read_pom(g, a, v):
    k = (g, a, v)
    if k in _cache:
        return _cache[k]
    fetch([(g, a, v)])
    root = ET.parse(pom_path(g, a, v)).getroot()
    props = {"project.version": v, "project.groupId": g, "version": v, "pom.version": v}
    par = root.find(NS + "parent")
    parent = None
    if par is not None:
        pg, pa, pv = t(par, "groupId"), t(par, "artifactId"), t(par, "version")
        fetch([(pg, pa, pv)])
        parent = read_pom(pg, pa, pv)
        props.update(parent["props"])
        props["project.parent.version"] = pv
        props["project.version"] = v
        props["project.groupId"] = g
    pe = root.find(NS + "properties")
    if pe is not None:
        for c in pe:
            props[c.tag.replace(NS, "")] = (c.text or "").strip()
    def sub(s):
        for _ in range(5):
            if s and "${" in s:
                s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    dm = dict(parent["dm"]) if parent else {}
    gradle = "published-with-gradle-metadata" in open(pom_path(g, a, v)).read()
    constraints = []  # Gradle-published POMs mirror their Gradle constraints (group alignment) here
    dme = root.find(NS + "dependencyManagement")
    if dme is not None:
        for d in dme.iter(NS + "dependency"):
            dg, da, dv = sub(t(d, "groupId")), sub(t(d, "artifactId")), sub(t(d, "version"))
            if t(d, "scope") == "import":
                fetch([(dg, da, dv)])
                dm.update(read_pom(dg, da, dv)["dm"])
            else:
                dm.setdefault((dg, da), dv)
                if gradle and dv:
                    constraints.append((dg, da, re.sub(r"^[\[(]([^,\])]+).*$", r"\1", dv)))
    deps = []
    de = root.find(NS + "dependencies")
    if de is not None:
        for d in de.findall(NS + "dependency"):
            scope = t(d, "scope") or "compile"
            if scope not in ("compile", "runtime") or t(d, "optional") == "true":
                continue
            dg, da = sub(t(d, "groupId")), sub(t(d, "artifactId"))
            if (dg, da) in SKIP:
                continue
            dv = sub(t(d, "version")) or dm.get((dg, da))
            if dv is None:
                sys.stderr.write(f"WARN no version for {dg}:{da} in {g}:{a}:{v}\n"); continue
            dv = re.sub(r"^[\[(]([^,\])]+).*$", r"\1", dv)  # [1.7.0,1.7.0] / [2.8.7] -> lower bound
            deps.append((dg, da, dv, scope))
    res = {"props": props, "dm": dm, "deps": deps, "constraints": constraints, "packaging": sub(t(root, "packaging")) or "jar"}
    _cache[k] = res
    return res

def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ""))
        else:
            m = re.match(r"([a-zA-Z]+)(\d*)", p)
            q = m.group(1).lower() if m else p
            rank = {"alpha": -3, "a": -3, "beta": -2, "b": -2, "rc": -1, "cr": -1}.get(q, 0)
            if q in ("jre", "android", "final", "ga", "release"): rank = 1
            out.append((rank, int(m.group(2)) if m and m.group(2) else 0, q))
    return out + [(1, 0, "")]

def main():
    roots = []
    for line in open(args.roots):
        line = line.split("#")[0].strip()
        if line.startswith("="):  # =G:A:V  pinned: this version whatever the graph asks for
            g, a, v = line[1:].split(":")[:3]
            PIN[(g, a)] = v
        elif line.startswith("-"):  # -G:A  not served here: left out of the closure
            SKIP.add(tuple(line[1:].split(":")[:2]))
        elif line:
            g, a, v = line.split(":")[:3]
            roots.append((g, a, v))
    sel = {}
    for g, a, v in roots:
        if (g, a) not in sel or vkey(v) > vkey(sel[(g, a)]):
            sel[(g, a)] = v
    while True:
        fetch([(g, a, v) for (g, a), v in sel.items()])
        new = dict(sel)
        seen, stack = set(), [(g, a) for g, a, _ in roots]
        while stack:
            ga = stack.pop()
            if ga in seen: continue
            seen.add(ga)
            for dg, da, dv, _ in read_pom(*ga, new[ga])["deps"]:
                if (dg, da) in PIN:
                    new[(dg, da)] = PIN[(dg, da)]
                elif (dg, da) not in new or vkey(dv) > vkey(new[(dg, da)]):
                    new[(dg, da)] = dv
                stack.append((dg, da))
        for ga in seen:  # constraints of selected versions apply to modules present in the graph
            for cg, ca, cv in read_pom(*ga, new[ga])["constraints"]:
                if (cg, ca) in seen and vkey(cv) > vkey(new[(cg, ca)]):
                    new[(cg, ca)] = cv
        if new == sel:
            break
        sel = new
    # topological order, dependents before their dependencies (= aapt -S priority order)
    order, done = [], set()
    def visit(ga):
        if ga in done: return
        done.add(ga)
        for dg, da, _, _ in read_pom(*ga, sel[ga])["deps"]:
            visit((dg, da))
        order.append(ga)
    for g, a, _ in roots:
        visit((g, a))
    order.reverse()
    excl = set()
    if args.exclude:
        excl = set(tuple(x.split(":")[:2]) for x in open(args.exclude).read().split() if x and not x.startswith("#"))
    out, aars = [], []
    for (g, a) in order:
        if (g, a) in excl:
            continue
        v = sel[(g, a)]
        pk = read_pom(g, a, v)["packaging"]
        if pk == "pom":
            out.append(f"    <!-- {g}:{a}:{v} has packaging pom (no artifact) -->")
            continue
        typ = "aar" if pk == "aar" else "jar"
        if typ == "aar":
            aars.append(f"{g}:{a}:{v}")
        out.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                   + ("<type>aar</type>" if typ == "aar" else "")
                   + "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    pom = open(args.pom).read()
    b, e = "<!-- BEGIN GENERATED by scripts/aar_closure.py -->", "<!-- END GENERATED -->"
    i, j = pom.index(b) + len(b), pom.index(e)
    open(args.pom, "w").write(pom[:i] + "\n" + "\n".join(out) + "\n    " + pom[j:])
    with open(args.order, "w") as f:
        f.write("# AARs of %s, dependents first (aapt -S priority order); generated by scripts/aar_closure.py\n" % args.roots)
        f.write("\n".join(aars) + "\n")
    with open(args.order + ".all", "w") as f:
        f.write("\n".join("%s:%s:%s" % (g, a, sel[(g, a)]) for g, a in order) + "\n")

import argparse
ap = argparse.ArgumentParser()
ap.add_argument("roots"); ap.add_argument("--pom", required=True); ap.add_argument("--order", required=True)
ap.add_argument("--exclude", help="file of G:A[:V] already provided by another bridge module (e.g. main)")
args = ap.parse_args()
main()
