#!/usr/bin/env python3
"""Android steps of the Maven build (run by exec-maven-plugin in generate-sources).

Maven lists the AAR files (maven-dependency-plugin build-classpath); this script
1. unpacks each AAR, puts its classes on the class path (target/classes, or
   target/test-classes for test-only AARs) and rewrites the few resource spellings
   that Debian's aapt v1 refuses;
2. runs aapt over the app's resources and the AARs' resources: R classes for the app
   package and every AAR package (except androidx.fragment and com.dordenex.core.ui,
   whose checked-in R classes stand) and the resource package Robolectric loads;
3. writes com/android/tools/test_config.properties for Robolectric.

Usage: android_build.py <target dir> <app package> <framework-res.apk>
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

KEPT_R = {'androidx.fragment', 'com.dordenex.core.ui'}


def read_list(path):
    if not os.path.exists(path):
        return []
    text = open(path).read().strip()
    return [p for p in text.split(os.pathsep) if p]


def unpack(aar, aars_dir):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(aars_dir, name)
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        fix_resources(os.path.join(out, 'res'))
    return out


def fix_resources(res):
    if not os.path.isdir(res):
        return
    for folder in os.listdir(res):
        path = os.path.join(res, folder)
        for file in os.listdir(path):
            if not file.endswith('.xml'):
                continue
            f = os.path.join(path, file)
            text = open(f, encoding='utf-8').read()
            new = text
            if folder.startswith('values'):
                new = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', new)
                new = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>', r'<attr name="\1"/>', new)
            if folder.startswith('layout'):
                new = re.sub(r'"@id/', '"@+id/', new)
            if new != text:
                open(f, 'w', encoding='utf-8').write(new)


def unzip_classes(aar_dir, dest):
    jars = [os.path.join(aar_dir, 'classes.jar')]
    libs = os.path.join(aar_dir, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for member in z.namelist():
                    if member.endswith(('.class', '.kotlin_module')):
                        z.extract(member, dest)


def package_of(aar_dir):
    manifest = open(os.path.join(aar_dir, 'AndroidManifest.xml'), encoding='utf-8').read()
    return re.search(r'package="([^"]+)"', manifest).group(1)


def has_resources(aar_dir):
    res = os.path.join(aar_dir, 'res')
    return os.path.isdir(res) and any(os.listdir(os.path.join(res, d)) for d in os.listdir(res))


def strip_comments(r_dir):
    for root, _, files in os.walk(r_dir):
        for file in files:
            f = os.path.join(root, file)
            text = open(f, encoding='utf-8').read()
            text = re.sub(r'/\*.*?\*/', '', text, flags=re.S)
            text = re.sub(r'^\s*//.*\n', '', text, flags=re.M)
            text = re.sub(r'\n\s*\n', '\n', text)
            open(f, 'w', encoding='utf-8').write(text)


def main():
    target, app_package, framework = sys.argv[1:4]
    project = os.path.dirname(target)
    aars_dir = os.path.join(target, 'aars')
    classes = os.path.join(target, 'classes')
    test_classes = os.path.join(target, 'test-classes')
    main_aars = read_list(os.path.join(target, 'aars-main.txt'))
    test_aars = [a for a in read_list(os.path.join(target, 'aars-test.txt')) if a not in main_aars]

    res_dirs, packages = [], []
    for aar in main_aars:
        out = unpack(aar, aars_dir)
        unzip_classes(out, classes)
        if has_resources(out):
            res_dirs.append(os.path.join(out, 'res'))
            package = package_of(out)
            if package not in KEPT_R and package != app_package and package not in packages:
                packages.append(package)
    for aar in test_aars:
        unzip_classes(unpack(aar, aars_dir), test_classes)

    r_dir = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    manifest = os.path.join(project, 'src', 'main', 'AndroidManifest.xml')
    ap = os.path.join(target, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-S', os.path.join(project, 'src', 'main', 'res')]
    for res in res_dirs:
        cmd += ['-S', res]
    assets = os.path.join(project, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', framework, '--extra-packages', ':'.join(packages), '-J', r_dir, '-F', ap]
    subprocess.run(cmd, check=True)
    strip_comments(r_dir)

    config = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={manifest}\n'
                f'android_resource_apk={ap}\n'
                f'android_custom_package={app_package}\n')


if __name__ == '__main__':
    main()
