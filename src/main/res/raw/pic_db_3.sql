INSERT INTO picture (`title`, `image_url`, `thumb_url`, `description`, `source`, `who`, `where`, `when`, `type`)
VALUES ('تخت جمشید', 'http://pictures.example/images/3/persepolis.jpg', 'http://pictures.example/thumbs/3/persepolis.jpg', 'کاخ های تخت جمشید', 'آرشیو عکس', '', 'شیراز', 'دوره قاجار', 3);
INSERT INTO picture (`title`, `image_url`, `thumb_url`, `description`, `source`, `who`, `where`, `when`, `type`)
VALUES ('میدان نقش جهان', 'http://pictures.example/images/3/naghshe_jahan.jpg', 'http://pictures.example/thumbs/3/naghshe_jahan.jpg', 'میدان نقش جهان اصفهان', 'آرشیو عکس', 'عکاس ناشناس', 'اصفهان', '', 3);
